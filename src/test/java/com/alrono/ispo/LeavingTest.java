/*
 * Robolectric tests of leaving the app when live view goes to the background. Setup resets a kill
 * counter, starts live view and pauses it. One test waits for the process end to be counted and
 * checks that the app is exiting, the player finishing and the PTP link closed; the other resumes
 * in time and checks that none of this happened.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldavex.ExtendedActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

/**
 * The home check ends the process through performKillProcess; here it is counted instead, so that
 * the test JVM goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LeavingTest.CountedKill.class, instrumentedPackages = "com.beldavex")
public class LeavingTest {
	/**
	 * Shadow of the activity base class whose performKillProcess only counts; the counter is
	 * static so every shadowed activity shares one count, and atomic so await can read it from the
	 * test thread.
	 */
	@Implements(ExtendedActivity.class)
	public static class CountedKill extends ShadowActivity {
		static final AtomicInteger kills = new AtomicInteger();

		@Implementation
		public void performKillProcess() {
			kills.incrementAndGet();
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private ActivityController<VideoPlayerActivity> player;

	@Before
	public void startAndLeave() throws Exception {
		// The static count survives between tests, so it is zeroed before each start.
		CountedKill.kills.set(0);
		player = TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=5", "mode=1"));
		// the last screen goes to the background, as when the home key is pressed
		player.pause();
	}

	@Test
	public void whenEveryScreenStaysInTheBackgroundTheAppLeaves() {
		await("process ended", () -> CountedKill.kills.get() == 1);
		assertTrue(app().isExiting());
		assertTrue(player.get().isFinishing());
		assertFalse(app().getPtpProtocol().isConnected());
	}

	@Test
	public void aScreenResumedInTimeCancelsTheLeaving() throws Exception {
		// Resuming, then sleeping five seconds and draining the main looper, gives any pending
		// home check the chance to run; the count must stay at 0.
		player.resume();
		Thread.sleep(5000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, CountedKill.kills.get());
		assertFalse(app().isExiting());
		assertTrue(app().getPtpProtocol().isConnected());
		app().setProperStop(false); // the next check of this start leaves nothing behind
		player.pause();
	}
}
