/*
 * Robolectric tests of the boot and alarm receivers and of the application's start-up work.
 * Analytics hits are counted as log lines under the Tracker tag. Each boot test clears the log,
 * broadcasts boot completed, idles the main looper and waits for the expected hits, and the usage
 * preferences decide what is sent.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReceiversAndApplicationTest {

	/**
	 * Each message logged under Tracker counts as one sent hit, in the order logged.
	 */
	private static List<String> hits() {
		List<String> hits = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker"))
			hits.add(item.msg);
		return hits;
	}

	/** Boots the phone and gives the receiver's thread time to send what it sends. */
	private static List<String> boot(int expectedHits) throws InterruptedException {
		ShadowLog.clear();
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// When no hits are expected there is nothing to await, and the 300 ms sleep alone catches
		// any late hit; when hits are expected it also catches extra ones.
		if (expectedHits > 0)
			await(expectedHits + " hits", () -> hits().size() >= expectedHits);
		Thread.sleep(300);
		return hits();
	}

	private static SharedPreferences usage() {
		return app().getSharedPreferences("usage", Context.MODE_PRIVATE);
	}

	@Test
	public void bootSendsActivationEachTimeAndTheVendorEventOnce() throws Exception {
		// A stored source and vendor allow the vendor event; after the first boot "sent" becomes
		// true, so the second boot sends only the activation hit.
		usage().edit().putString("vendor", "Stonefield").putString("source", "Harborlight").putString("config", "{}").commit();

		List<String> first = boot(2);
		assertEquals(2, first.size());
		assertTrue(first.toString(), first.get(0).contains("category=Activate Analytics Registeration"));
		assertTrue(first.toString(), first.get(1).contains("category=Stonefield") && first.get(1).contains("action=Harborlight"));
		assertTrue(usage().getBoolean("sent", false));

		List<String> second = boot(1);
		assertEquals(1, second.size());
		assertTrue(second.get(0).contains("category=Activate Analytics Registeration"));
	}

	@Test
	public void withoutASourceOnlyTheActivationIsSent() throws Exception {
		assertEquals(1, boot(1).size());
		assertFalse(usage().getBoolean("sent", false));
	}

	@Test
	public void withoutANetworkNothingIsSent() throws Exception {
		usage().edit().putString("source", "Harborlight").commit();
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the receiver send nothing, not even the activation.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertTrue(boot(0).isEmpty());
		assertFalse(usage().getBoolean("sent", false));
	}

	@Test
	public void alarmStartsTheStarterInANewTask() {
		app().sendBroadcast(new Intent(app(), AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app()).getNextStartedActivity();
		assertEquals(StarterActivity.class.getName(), started.getComponent().getClassName());
		// The starter is launched from a receiver, outside any activity, so FLAG_ACTIVITY_NEW_TASK
		// must be set.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void storedLocaleIsSetAtStart() {
		Locale system = Locale.getDefault();
		// With no stored set_locale the default locale is left as it was; storing zh_TW and
		// starting again must switch both the default and the resources' configuration to
		// Locale.CHINA.
		app().onCreate();
		assertEquals(system, Locale.getDefault());

		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("set_locale", "zh_TW").commit();
		app().onCreate();
		assertEquals(Locale.CHINA, Locale.getDefault());
		assertEquals(Locale.CHINA, app().getResources().getConfiguration().locale);
	}

	@Test
	public void lowMemoryClearsThePlayersBitmapCache() {
		ShadowLog.clear();
		app().onLowMemory();
		// Exactly one BitmapCache log line shows that onLowMemory reached the player's bitmap
		// cache.
		assertEquals(1, ShadowLog.getLogsForTag("BitmapCache").size());
	}
}
