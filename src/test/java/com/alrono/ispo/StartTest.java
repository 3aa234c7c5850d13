/*
 * These Robolectric tests drive the app from its launcher screen against a camera card laid out in
 * a temporary folder: the live view and gallery, the timeout dialog and the stream watchdog. Each
 * test aims the port setting at a card, or at a plain file, through TestCamera.connect, either
 * directly or via liveView. It then builds StarterActivity and follows the screens the app starts
 * and the main looper. After each test, settle waits out leftover background work so none of it
 * reaches the next test.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static com.alrono.ispo.TestCamera.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alrono.util.NetUtil;

import java.time.Duration;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void noProcessEnd() {
		app().setProperStop(false);
		// This runs after setProperStop(false), so anything the finished test's loaders post to
		// the main thread runs here and not in the next test.
		TestCamera.settle();
	}

	@Test
	public void launcherReachesLiveViewWhoseButtonOpensTheGallery() throws Exception {
		File card = TestCamera.card(tmp.getRoot(), "customerid=5", "mode=1");
		VideoPlayerActivity player = TestCamera.liveView(card).get();
		assertTrue(app().getPtpProtocol().isConnected());

		// The count 3 is the card's two JPEGs plus its one MP4 clip.
		GalleryActivity gallery = TestCamera.gallery(player, 3).get();
		assertEquals(3, ((GridView) gallery.findViewById(R.id.gallery)).getAdapter().getCount());
	}

	private static Dialog timeoutDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// getLatestDialog returns null if no dialog was ever shown, and a dismissed one is not
		// showing, so both count as failures here.
		assertTrue(d != null && d.isShowing());
		assertEquals(app().getString(R.string.dialog_timeout), ((TextView) d.findViewById(R.id.dialog_msg)).getText().toString());
		return d;
	}

	@Test
	public void withoutWifiTheTimeoutDialogsExitButtonLeaves() throws Exception {
		TestCamera.connect(TestCamera.card(tmp.getRoot(), "customerid=5"), false);
		// Without Wi-Fi, the dialog is already up once setup returns, so no await is needed before
		// checking it.
		StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();

		Dialog d = timeoutDialog();
		assertEquals(app().getString(R.string.dialog_btn_exit), ((TextView) d.findViewById(R.id.dialog_ok)).getText().toString());
		d.findViewById(R.id.dialog_ok).performClick();
		assertTrue(starter.isFinishing());
		assertTrue(app().isExiting());
	}

	@Test
	public void aPortThatIsNoCameraShowsTheTimeoutDialog() throws Exception {
		// A plain file, not a folder, serves as the disk port, so connecting fails on a background
		// thread; hence the await below.
		File notACard = tmp.newFile("plain-file");
		TestCamera.connect(notACard, true);
		Robolectric.buildActivity(StarterActivity.class).setup();

		await("connect failed", () -> ShadowDialog.getLatestDialog() != null);
		timeoutDialog();
		assertFalse(app().getPtpProtocol().isConnected());
	}

	@Test
	public void rtspWatchdogRetriesOnceASecondThenShowsTheDialog() throws Exception {
		TestCamera.connect(TestCamera.card(tmp.getRoot(), "customerid=5"), true);
		Robolectric.buildActivity(StarterActivity.class).setup();
		// This is the first append, made when the starter sets up, before any retry.
		started(VideoPlayerActivity.class);
		await("connected", () -> app().getPtpProtocol().isConnected());

		// the live view never comes up: each second the starter appends the stream again
		for (int retry = 1; retry <= 11; retry++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			started(VideoPlayerActivity.class);
		}
		// After the eleventh retry, one more silent second brings up the dialog instead of another
		// append.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		timeoutDialog();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Since started() drains the queue, null here means nothing was started during the five
		// seconds after the dialog appeared.
		assertEquals(null, shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void aPhoneWithoutAMobileRadioGetsNoMobileRoute() {
		assertFalse(new NetUtil().forceMobileConnectionForAddress(app(), "http://camera.invalid/"));
	}
}
