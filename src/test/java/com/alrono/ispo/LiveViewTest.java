package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.alrono.ptp.ProtocolTask;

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

		assertTrue(player.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertTrue(player.isFinishing());
		assertNotNull(VideoPlayerActivity.exitThread);
		await("session ended", () -> !app().getPtpProtocol().isConnected());

		Robolectric.buildActivity(StarterActivity.class);
		assertNull(VideoPlayerActivity.exitThread);
		Thread.sleep(2500); // past the exit delay: the process is still here
	}

	@Test
	public void aStalledStreamShowsTheDialogAndIsRestartedOnResume() throws Exception {
		ActivityController<VideoPlayerActivity> controller = TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=5"));
		VideoPlayerActivity player = controller.get();

		player.onPtpTimedOut(ProtocolTask.ID_RTSP_PLAY);
		await("timeout dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(player.streamFailed.get());

		controller.pause();
		assertFalse(app().getRtspProtocol().isPlaying());
		controller.resume();
		assertFalse(player.streamFailed.get());
		await("stream restarted", () -> app().getRtspProtocol().isPlaying());
	}
}
