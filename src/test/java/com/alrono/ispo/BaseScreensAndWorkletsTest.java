/*
 * Three Robolectric tests. The first starts a minimal BaseFragmentActivity subclass, checks that
 * it is the only activity started, and checks that a configuration change reaches an attached
 * fragment. The other two drive a WorkletExecutor. In them, execute may finish its pass on a
 * worker thread, executeOnCurrentThread finishes before returning, and an OnCompleteListener
 * reports the ids of each pass. A worklet that queues more work and then runs it itself must leave
 * the worker thread nothing to run and nothing to throw.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.alrono.worklet.Worklet;
import com.alrono.worklet.WorkletExecutor;
import com.beldavex.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fragment screens' base class, and the worklets that the base screens run. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensAndWorkletsTest {

	/** A fragment screen that handles orientation changes itself. */
	public static class Screen extends BaseFragmentActivity {
		@Override
		public boolean onInitOrientationUI(Configuration newConfig) {
			return true;
		}

		@Override
		public void onActivityCreate(Bundle savedInstanceState) {
		}

		@Override
		public SparseArray<Object> getCapabilities() {
			return null;
		}
	}

	public static class Pane extends Fragment {
		/**
		 * Last configuration delivered to this fragment. It stays null until one arrives, so the
		 * final check fails if the change is not forwarded.
		 */
		Configuration seen;

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			seen = newConfig;
		}
	}

	@Test
	public void aFragmentScreenStartsAndPassesConfigurationChangesOn() {
		List<String> started = new ArrayList<>();
		// Registered before the activity is built so that its start is recorded. Only starts are
		// kept, by simple class name.
		app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) { }
			public void onActivityStarted(Activity a) { started.add(a.getClass().getSimpleName()); }
			public void onActivityResumed(Activity a) { }
			public void onActivityPaused(Activity a) { }
			public void onActivityStopped(Activity a) { }
			public void onActivitySaveInstanceState(Activity a, Bundle b) { }
			public void onActivityDestroyed(Activity a) { }
		});
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		assertEquals(Arrays.asList("Screen"), started);

		Pane pane = new Pane();
		screen.getSupportFragmentManager().beginTransaction().add(pane, "pane").commit();
		// A commit is applied later by default. Running the pending transactions now attaches the
		// pane before the change is sent; otherwise pane.seen would stay null.
		screen.getSupportFragmentManager().executePendingTransactions();
		// A copy of the current configuration with only the orientation turned, so the equality
		// check shows that these very values were passed on.
		Configuration turned = new Configuration(screen.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		screen.onConfigurationChanged(turned);
		assertEquals(turned, pane.seen);
	}

	/**
	 * Wraps a Runnable as a worklet of the executor's category with the given id; work always
	 * reports success.
	 */
	private static Worklet worklet(int id, Runnable work) {
		return new Worklet(id, Worklet.CATEGORY_OTHERS) {
			@Override
			public boolean work() {
				work.run();
				return true;
			}
		};
	}

	@Test
	public void eachExecuteRunsTheWorkletsAddedSinceAndAListenerMayLeave() throws Exception {
		WorkletExecutor executor = new WorkletExecutor(Worklet.CATEGORY_OTHERS);
		BlockingQueue<String> passes = new LinkedBlockingQueue<>();
		// Records each pass as its id list, for example "[1]", and removes itself once it sees a
		// pass whose first id is 3.
		executor.addOnCompleteListener(new WorkletExecutor.OnCompleteListener() {
			@Override
			public void onCompleted(int category, int[] ids) {
				passes.add(Arrays.toString(ids));
				if (ids[0] == 3)
					executor.removeOnCompleteListener(this);
			}
		});
		executor.addWorklet(worklet(1, () -> { }));
		// The pass may finish on a worker thread, so the poll waits up to five seconds. Getting
		// "[2]" next also shows that worklet 1 was not run a second time.
		assertTrue(executor.execute());
		assertEquals("[1]", passes.poll(5, TimeUnit.SECONDS));
		executor.addWorklet(worklet(2, () -> { }));
		assertTrue(executor.execute());
		assertEquals("[2]", passes.poll(5, TimeUnit.SECONDS));

		executor.addWorklet(worklet(3, () -> { }));
		// On the current thread the listener has already run before this returns, so the poll
		// needs no wait.
		assertTrue(executor.executeOnCurrentThread());
		assertEquals("[3]", passes.poll());
		executor.addWorklet(worklet(4, () -> { }));
		assertTrue(executor.executeOnCurrentThread());
		// No report arrives for worklet 4, because the listener removed itself during the pass for
		// 3.
		assertNull(passes.poll());
	}

	@Test
	public void aWorkerThatFindsItsWorkletsTakenEndsQuietly() throws Exception {
		WorkletExecutor executor = new WorkletExecutor(Worklet.CATEGORY_OTHERS);
		List<String> ran = Collections.synchronizedList(new ArrayList<>());
		List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
		// The default handler is swapped so that an exception killing the worker thread is
		// collected rather than lost. It is restored in finally for later tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
		try {
			// a worklet asks for a worker pass, then runs the new worklet on its own thread first
			executor.addWorklet(worklet(1, () -> {
				ran.add("1");
				executor.addWorklet(worklet(2, () -> ran.add("2")));
				assertTrue(executor.execute());
				assertTrue(executor.executeOnCurrentThread());
			}));
			assertTrue(executor.executeOnCurrentThread());
			// Joins each worker thread, found by class name, for up to five seconds each, so that
			// its end is seen before the checks.
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t.getClass().getName().endsWith("WorkletExecutor$Worker"))
					t.join(5000);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// "2" appears only once: the worker found that worklet already taken and did not run it
		// again.
		assertEquals(Arrays.asList("1", "2"), ran);
		assertEquals(Collections.emptyList(), uncaught);
	}
}
