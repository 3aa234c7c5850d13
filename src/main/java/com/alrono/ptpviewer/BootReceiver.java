/*
 * On each broadcast, starts a thread that waits two seconds and, if the network is connected,
 * sends an activation analytics event. It then sends one more event built from the usage
 * preferences. That event needs TARGET_VENDOR to be stored and is skipped once SENT is true; SENT
 * is committed only after the event is handed to the tracker, so later broadcasts send only the
 * activation event.
 */
package com.alrono.ptpviewer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.alrono.util.NetUtil;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class BootReceiver extends BroadcastReceiver {

	/**
	 * Name of the private SharedPreferences file; the other constants are keys inside it.
	 */
	public final static String USAGE = "usage";
	public final static String DEVICE_VENDOR = "vendor";
	public final static String TARGET_VENDOR = "source";
	public final static String CONFIG = "config";
	public final static String SENT = "sent";

	@Override
	public void onReceive(final Context context, Intent intent) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				SystemClock.sleep(2000);
				if (NetUtil.isConnected(context)) {
					EasyTracker.getInstance(context).send(MapBuilder.createEvent("Activate Analytics Registeration",
							"", "", 1L).build());
					SharedPreferences pref = context.getSharedPreferences(USAGE, Context.MODE_PRIVATE);
					boolean canSend = !pref.getBoolean(SENT, false);
					canSend = canSend && pref.getString(TARGET_VENDOR, null) != null;
					if (canSend) {
						EasyTracker tracker = EasyTracker.getInstance(context);
						// MapBuilder.createEvent().build() returns a
						// Map of event fields and values
						// that are set and sent with the hit.
						tracker.send(MapBuilder.createEvent(pref.getString(DEVICE_VENDOR, null),
								pref.getString(TARGET_VENDOR, null), pref.getString(CONFIG, null), 1L).build());
						SharedPreferences.Editor editor = pref.edit();
						editor.putBoolean(SENT, true);
						// commit writes synchronously on this background thread, so the flag is
						// stored before the thread ends.
						editor.commit();
					}
				}
			}
		};
		thread.start();
	}

}
