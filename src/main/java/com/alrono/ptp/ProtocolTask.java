/*
 * Base for PTP and RTSP tasks run on an executor. run() lets each instance work once, skips tasks
 * the application marks for purge, and while the shared allowOp flag is set (or for ID_CONNECT)
 * calls onRun under a Watchdog thread that alerts the timeout listener if the task outlives its
 * watch time. Subclasses report outcomes through onSucceed and onFailed, which call the listener
 * directly or through the activity's UI thread. The task's type is derived from its id.
 */
package com.alrono.ptp;

import android.app.Activity;
import android.util.Log;

import com.alrono.ptpviewer.PtpViewerApplication;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class of the PTP and RTSP operation tasks.
 */
public abstract class ProtocolTask<R> implements Runnable {

	/**
	 * Each id is also an index into IDS, which run() uses for logging, and ids from
	 * ID_RTSP_CONNECT up mark RTSP tasks.
	 */
	public final static int
			ID_CONNECT = 0,
			ID_CONFIG = 1,
			ID_TRAVERSE = 2,
			ID_GET_IMAGE = 3,
			ID_GET_VIDEO = 4,
			ID_ABORT_VIDEO = 5,
			ID_CAPTURE = 6,
			ID_STOP_CONTINUOUS_CAPTURE = 7,
			ID_DEL_FILES = 8,
			ID_CONFIG_VALUE = 9,
			ID_SWITCH_MODE = 10,
			ID_SET_VIDEO_SIZE = 11,
			ID_SET_VIDEO_MODE = 12,
			ID_CHECK_EVENT = 13,
			ID_UPDATE_STORAGE = 14,
			ID_FORMAT_SD = 15,
			ID_UPDATE_DOWNLOAD_PROGRESS = 16,
			ID_UPDATE_DOWNLOAD_RATE = 17,
			ID_EXIT = 18,
			ID_CODE = 19,

			ID_RTSP_CONNECT = 20,
			ID_RTSP_PLAY = 21,
			ID_RTSP_BIND = 22;

	/**
	 * Must follow the id values in order: 23 names for ids 0 to 22.
	 */
	public final static String[] IDS = {
			"ID_CONNECT",
			"ID_CONFIG",
			"ID_TRAVERSE",
			"ID_GET_IMAGE",
			"ID_GET_VIDEO",
			"ID_ABORT_VIDEO",
			"ID_CAPTURE",
			"ID_STOP_CONTINUOUS_CAPTURE",
			"ID_DEL_FILES",
			"ID_CONFIG_VALUE",
			"ID_SWITCH_MODE",
			"ID_SET_VIDEO_SIZE",
			"ID_SET_VIDEO_MODE",
			"ID_CHECK_EVENT",
			"ID_UPDATE_STORAGE",
			"ID_FORMAT_SD", // 15
			"ID_UPDATE_DOWNLOAD_PROGRESS",
			"ID_UPDATE_DOWNLOAD_RATE",
			"ID_EXIT",
			"ID_CODE",

			"ID_RTSP_CONNECT",
			"ID_RTSP_PLAY",
			"ID_RTSP_BIND"
	};

	/**
	 * Shared by every task: while false, run() skips all tasks except ID_CONNECT without calling
	 * any listener.
	 */
	private final static AtomicBoolean allowOp = new AtomicBoolean(true);

	public static void enableOps() {
		allowOp.set(true);
	}

	public static void disableOps() {
		allowOp.set(false);
	}

	/**
	 * Only cancel() sets this and run() never reads it, so each onRun must poll it to stop early.
	 */
	protected final AtomicBoolean isCanceled = new AtomicBoolean();
	protected OnResultListener<R> listener;
	protected boolean cancelProcessed;
	protected boolean resultOnUiThread;
	protected boolean isUnique;
	protected final int id;
	protected final int type;
	/**
	 * Set before the allowOp check, so a task skipped by disableOps can never run later either.
	 */
	protected boolean hasRan;
	private Activity act;

	public ProtocolTask(Activity act, OnPtpTimedOutListener timeoutListener, int id, boolean isUnique, boolean resultOnUiThread, int watchTime) {
		this.act = act;
		this.timeoutListener = timeoutListener;
		this.id = id;
		this.isUnique = isUnique;
		this.resultOnUiThread = resultOnUiThread;

		// For example ID_RTSP_PLAY (21) gives TYPE_RTSP, while ID_CODE (19) gives TYPE_PTP.
		if (id >= ProtocolTask.ID_RTSP_CONNECT)
			type = OnResultListener.TYPE_RTSP;
		else
			type = OnResultListener.TYPE_PTP;

		this.watchTime = watchTime;
	}

	/**
	 * Defaults to results on the UI thread and a 60000 ms watch.
	 */
	public ProtocolTask(Activity act, OnPtpTimedOutListener timeoutListener, int id, boolean isUnique) {
		this(act, timeoutListener, id, isUnique, true);
	}

	public ProtocolTask(Activity act, OnPtpTimedOutListener timeoutListener, int id, boolean isUnique, boolean resultOnUiThread) {
		this(act, timeoutListener, id, isUnique, resultOnUiThread, Watchdog.DEFAULT_SLEEP_TIME);
	}

	public int getId() {
		return id;
	}

	public abstract void onRun();

	public void cancel() {
		isCanceled.set(true);
	}

	public void setOnResultListener(OnResultListener<R> listener) {
		this.listener = listener;
	}

	private OnPtpTimedOutListener timeoutListener;
	private final int watchTime;

	@Override
	public final void run() {

		// A second run only logs: no callback, no watchdog.
		if (hasRan) {
			Log.e("PtpTask", "Attempting to run a task more than once");
		} else if (PtpViewerApplication.getInstance().shouldPurge(type, id)) {
			Log.e("PtpTask", "Purging task type=" + type + ", id=" + id);
		} else {
			hasRan = true;

			if (allowOp.get() || id == ProtocolTask.ID_CONNECT) { // Allow this op
				// The watchdog starts only when a timeout listener is given; it is canceled when
				// the task ends, also by an exception.
				Watchdog dog = new Watchdog(timeoutListener, id, watchTime);
				try {

					long start = System.currentTimeMillis();
					Log.w("PtpTask", "Task ID<" + IDS[id] + "> started");
					onRun();
					Log.w("PtpTask", "Task ID<" + IDS[id] + "> finished" + ", time = " + (System.currentTimeMillis() - start) + " ms");
					dog.cancel();

				} catch (RuntimeException e) {
					dog.cancel();
					e.printStackTrace();
					// Failure is reported like any other, on the UI thread when the task asks for
					// it, and the exception is then rethrown to the executor.
					onFailed(e.getMessage());
					throw e;
				}
			}
		}
	}

	/**
	 * Without a listener the result is dropped; with resultOnUiThread the call is posted to the
	 * activity, so this returns before the listener sees it.
	 */
	public void onSucceed(R result) {
		if (listener != null) {
			if (resultOnUiThread) {
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.onSucceeded(type, id, result);
					}
				});
			} else {
				listener.onSucceeded(type, id, result);
			}
		}
	}

	public void onFailed(String failureCode) {
		if (listener != null) {
			if (resultOnUiThread) {
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.onFailed(type, id, failureCode);
					}
				});
			} else {
				listener.onFailed(type, id, failureCode);
			}
		}
	}

	/**
	 * Same delivery as onFailed(String), with a null failure code.
	 */
	public void onFailed() {
		if (listener != null) {
			if (resultOnUiThread) {
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.onFailed(type, id, null);
					}
				});
			} else {
				listener.onFailed(type, id, null);
			}
		}
	}

	/**
	 * Called on the watchdog's own thread, not the UI thread.
	 */
	public interface OnPtpTimedOutListener {
		void onPtpTimedOut(int id);
	}

	/**
	 * One thread per task run; it always sleeps the full time, and cancel only stops the callback,
	 * not the sleep.
	 */
	static class Watchdog extends Thread {

		private static final int DEFAULT_SLEEP_TIME = 60000;

		private final AtomicBoolean canceled = new AtomicBoolean();
		private final OnPtpTimedOutListener listener;
		private final int id;
		private final int sleepTime;

		public Watchdog(OnPtpTimedOutListener listener, int id, int sleepTime) {
			this.listener = listener;
			this.id = id;
			this.sleepTime = sleepTime;
			// Without a listener the thread never starts, so run() never uses a null listener.
			if (listener != null)
				start();
		}

		public Watchdog(OnPtpTimedOutListener listener, int id) {
			this(listener, id, DEFAULT_SLEEP_TIME);
		}

		public void cancel() {
			canceled.set(true);
		}

		@Override
		public void run() {
			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Checked once after the sleep; a task still running then triggers the callback but is
			// not stopped by it.
			if (!canceled.get())
				listener.onPtpTimedOut(id);
		}
	}
}
