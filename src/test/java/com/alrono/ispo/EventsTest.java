/*
 * Robolectric tests that feed camera events to an open gallery and check what it shows. Each test
 * writes a line into the card's .events file, or sends a Wi-Fi broadcast, then polls with await
 * until the expected dialog, application flag or finishing state appears. Setup opens the gallery
 * over a card made in a temporary folder, and teardown clears the application's proper-stop flag
 * and settles before the next test.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.beldavex.ExtendedActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File card;
	private GalleryActivity gallery;

	@Before
	public void openGallery() throws Exception {
		card = TestCamera.card(tmp.getRoot(), "customerid=5");
		gallery = TestCamera.gallery(TestCamera.liveView(card).get(), 3).get();
	}

	@After
	public void noProcessEnd() {
		app().setProperStop(false);
		TestCamera.settle();
	}

	private void cameraSays(String event) throws Exception {
		// Robolectric prepares a dialog only when it first makes it: drop the last one
		gallery.removeDialog(ExtendedActivity.DIALOG_INFO);
		// The line is two numbers and a newline: the first picks the event and the second carries
		// its value, as the battery case shows by reading 80 back.
		TestCamera.write(new File(card, ".events"), event + "\n");
	}

	/**
	 * True only when the latest dialog exists, is showing, and its dialog_msg text equals the
	 * given string resource, so await can poll it until the event's dialog is up.
	 */
	private static boolean showing(int message) {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing()
				&& app().getString(message).equals(((TextView) d.findViewById(R.id.dialog_msg)).getText().toString());
	}

	@Test
	public void cardEventsShowTheirDialogsAndBatterySetsTheLevel() throws Exception {
		// Each event is awaited before the next is written, so every check sees the dialog raised
		// by its own event and not an earlier one.
		cameraSays("14082 0");
		await("card removed", () -> showing(R.string.dialog_card_removed));
		assertTrue(app().cardOut.get());

		cameraSays("14081 0");
		await("card inserted", () -> showing(R.string.dialog_card_inserted));
		assertFalse(app().cardOut.get());

		cameraSays("14095 0");
		await("card error", () -> showing(R.string.dialog_card_error));
		assertTrue(app().cardError.get());

		cameraSays("14337 80");
		await("battery level", () -> app().battery.get() == 80);
	}

	@Test
	public void theCameraAskingToExitClosesTheGallery() throws Exception {
		cameraSays("57345 0");
		await("gallery closed", gallery::isFinishing);
		assertTrue(app().isExiting());
	}

	@Test
	public void wifiLossAndATimedOutEventCheckShowTheTimeoutDialog() {
		Intent lost = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		lost.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		app().sendBroadcast(lost);
		await("wifi lost", () -> showing(R.string.dialog_timeout));

		// The first timeout dialog is dismissed so the check after onTimedOut proves that this
		// call shows it again; the assertion follows the call directly, with no await.
		ShadowDialog.getLatestDialog().dismiss();
		gallery.onTimedOut();
		assertTrue(showing(R.string.dialog_timeout));
	}
}
