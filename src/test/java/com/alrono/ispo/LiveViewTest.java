/*
 * Robolectric tests of the live-view player. Starting it plays the RTSP stream and stores usage
 * data built from the card's settings, the back key ends the session, and a stalled stream is
 * shown and restarted. Tasks report their results through OnResultListener. Each test starts live
 * view over its own card folder, and teardown clears the proper-stop flag.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void noProcessEnd() {
		app().setProperStop(false);
	}

	@Test
	public void liveViewPlaysAndRegistersTheDevice() throws Exception {
		// The card's product name and firmware version are expected back in the stored config JSON
		// under product_name and fw_version.
		TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=9", "productname=CAM-1", "fwversion=1.2"));

		assertTrue(app().getRtspProtocol().isPlaying());
		SharedPreferences usage = app().getSharedPreferences("usage", Context.MODE_PRIVATE);
		assertEquals("Harborlight", usage.getString("source", null));
		assertEquals("Stonefield", usage.getString("vendor", null));
		String config = usage.getString("config", "");
		assertTrue(config, config.contains("\"source\":\"Controller\"") && config.contains("\"product_name\":\"CAM-1\"")
				&& config.contains("\"fw_version\":\"1.2\""));
	}

	@Test
	public void backEndsTheSessionAndANewStartCancelsTheProcessEnd() throws Exception {
		VideoPlayerActivity player = TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=5", "mode=1")).get();

		// Back is consumed, finishes the player and leaves an exit thread pending; the PTP link is
		// then awaited to close.
		assertTrue(player.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertTrue(player.isFinishing());
		assertNotNull(VideoPlayerActivity.exitThread);
		await("session ended", () -> !app().getPtpProtocol().isConnected());

		// Merely building the starter activity must clear the pending exit thread, which the null
		// check confirms.
		Robolectric.buildActivity(StarterActivity.class);
		assertNull(VideoPlayerActivity.exitThread);
		Thread.sleep(2500); // past the exit delay: the process is still here
	}

	@Test
	public void aStalledStreamShowsTheDialogAndIsRestartedOnResume() throws Exception {
		ActivityController<VideoPlayerActivity> controller = TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=5"));
		VideoPlayerActivity player = controller.get();

		// Timing out the RTSP play task raises a showing dialog and marks the stream failed.
		player.onPtpTimedOut(ProtocolTask.ID_RTSP_PLAY);
		await("timeout dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(player.streamFailed.get());

		// Pause stops playback; resume clears the failed flag, and the stream is awaited to play
		// again.
		controller.pause();
		assertFalse(app().getRtspProtocol().isPlaying());
		controller.resume();
		assertFalse(player.streamFailed.get());
		await("stream restarted", () -> app().getRtspProtocol().isPlaying());
	}

	/** Records the ids of the results it gets, and the thread of the last one. */
	private static class Results implements OnResultListener<Object> {
		/**
		 * Synchronized and volatile so that results added by the callbacks are seen while await
		 * polls from the test thread.
		 */
		final List<String> got = Collections.synchronizedList(new ArrayList<>());
		volatile Thread thread;

		@Override
		public void onSucceeded(int type, int id, Object result) {
			thread = Thread.currentThread();
			got.add("succeeded " + ProtocolTask.IDS[id]);
		}

		@Override
		public void onFailed(int type, int id, String failureCode) {
			thread = Thread.currentThread();
			got.add("failed " + ProtocolTask.IDS[id] + ": " + failureCode);
		}
	}

	@Test
	public void aStreamStillFailingAfterItsRestartIsReconnectedForTheCaller() throws Exception {
		VideoPlayerActivity player = TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=5")).get();
		Results results = new Results();
		// Presetting the flag makes the restart see a failed stream; the caller's listener must
		// still receive a successful ID_RTSP_CONNECT.
		player.streamFailed.set(true); // the stream fails again as soon as it is restarted
		app().getRtspProtocol().restart(player, player, results);
		await("reconnected", () -> results.got.contains("succeeded ID_RTSP_CONNECT"));
	}

	@Test
	public void aTaskThatThrowsReportsItsFailureOnTheMainThread() throws Exception {
		VideoPlayerActivity player = TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=5")).get();
		Results results = new Results();
		// onRun throws, and the task must turn the exception message into the failure code,
		// delivered through the listener on the main looper's thread.
		ProtocolTask<Object> task = new ProtocolTask<Object>(player, null, ProtocolTask.ID_CONFIG, true, true, 1000) {
			@Override
			public void onRun() {
				throw new IllegalStateException("no config");
			}
		};
		task.setOnResultListener(results);
		app().submitTask(task);
		await("failure reported", () -> !results.got.isEmpty());
		assertEquals("failed ID_CONFIG: no config", results.got.get(0));
		assertSame(Looper.getMainLooper().getThread(), results.thread);
	}
}
