package com.alrono.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AsyncTask of the app's own: background work runs on a small shared pool that restart() can
 * replace, dropping whatever the old pool still held; the callbacks run on the main thread.
 */
public abstract class ModifiedAsyncTask<Params, Progress, Result> {

	private static final int POOL_SIZE = 3;
	/**
	 * Not final because restart replaces it; read through getExecutor so the swap is seen.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE);
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private final AtomicBoolean cancelled = new AtomicBoolean();

	/**
	 * Stops the current pool, interrupting its tasks and discarding the queued ones, and starts a
	 * fresh one for the tasks executed from now on.
	 */
	public static synchronized void restart() {
		// Queued tasks are dropped and never run, so their callbacks never come; running ones are
		// interrupted.
		executor.shutdownNow();
		executor = Executors.newFixedThreadPool(POOL_SIZE);
	}

	private static synchronized ExecutorService getExecutor() {
		return executor;
	}

	protected void onPreExecute() {
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPostExecute(Result result) {
	}

	protected void onCancelled(Result result) {
	}

	public final boolean isCancelled() {
		return cancelled.get();
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		// Only sets the flag: running work is never interrupted, whatever mayInterruptIfRunning
		// says; true only on the first call.
		return !cancelled.getAndSet(true);
	}

	/**
	 * Must be called on the main thread: onPreExecute runs at once, the work in the pool, then
	 * onPostExecute, or onCancelled once cancel was called.
	 */
	@SafeVarargs
	public final ModifiedAsyncTask<Params, Progress, Result> execute(final Params... params) {
		onPreExecute();
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				// If this throws, no callback is posted.
				final Result result = doInBackground(params);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Read on the main thread after the work, so a cancel any time before then
						// gives onCancelled.
						if (isCancelled())
							onCancelled(result);
						else
							onPostExecute(result);
					}
				});
			}
		});
		return this;
	}
}
