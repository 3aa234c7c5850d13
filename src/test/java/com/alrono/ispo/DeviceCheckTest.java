/*
 * Robolectric tests for a camera whose card config lacks the expected customer id. The gallery
 * shows the invalid_device message and sets VideoPlayerActivity.invalidDevice, and each way out of
 * that message must end the camera session.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceCheckTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void reset() {
		app().setProperStop(false);
		// invalidDevice is static, so it is cleared after each test; otherwise the next test would
		// start already flagged.
		VideoPlayerActivity.invalidDevice.set(false);
		TestCamera.settle();
	}

	/**
	 * Writes the given config lines into a card folder under the temporary root, opens the live
	 * view and then its gallery, and checks the message and the flag. A tap on the gallery's
	 * download button must then finish the gallery and end the session.
	 */
	private void rejected(String... config) throws Exception {
		GalleryActivity gallery = TestCamera.gallery(TestCamera.liveView(TestCamera.card(tmp.getRoot(), config)).get(), 3).get();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(app().getString(R.string.invalid_device), ((TextView) d.findViewById(R.id.dialog_msg)).getText().toString());
		assertTrue(VideoPlayerActivity.invalidDevice.get());

		gallery.findViewById(R.id.gal_download).performClick();
		assertTrue(gallery.isFinishing());
		await("session ended", () -> !app().getPtpProtocol().isConnected());
	}

	@Test
	public void anotherVendorsCameraIsRejectedAndATapExits() throws Exception {
		rejected("customerid=9");
	}

	@Test
	public void aCameraWithoutCustomerIdIsRejected() throws Exception {
		// A config with no customerid line at all is rejected the same way as a wrong one.
		rejected("productname=CAM-1");
	}

	@Test
	public void backAtTheMessageThenTheLiveViewsGalleryButtonExits() throws Exception {
		ActivityController<VideoPlayerActivity> player = TestCamera.liveView(TestCamera.card(tmp.getRoot(), "customerid=9"));
		ActivityController<GalleryActivity> gallery = TestCamera.gallery(player.get(), 3);
		// Cancelling the dialog and pressing back closes only the gallery. Once the gallery is
		// torn down and the live view resumed, the session is still connected.
		ShadowDialog.getLatestDialog().cancel();
		gallery.get().onBackPressed();
		assertTrue(gallery.get().isFinishing());
		gallery.pause().stop().destroy();
		player.resume();
		assertTrue(app().getPtpProtocol().isConnected());

		// The live view's gallery button now finishes the live view without starting any activity,
		// and the session then ends.
		player.get().findViewById(R.id.stream_gallery).performClick();
		assertTrue(player.get().isFinishing());
		assertNull(shadowOf(app()).getNextStartedActivity());
		await("session ended", () -> !app().getPtpProtocol().isConnected());
	}
}
