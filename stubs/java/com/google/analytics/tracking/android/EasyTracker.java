package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics v3's EasyTracker: one tracker for the app; a screen's start and
 * stop are sent as hits like any other.
 */
public class EasyTracker extends Tracker {
	private static EasyTracker instance;

	public static synchronized EasyTracker getInstance(Context ctx) {
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public void activityStart(Activity act) {
		send(new MapBuilder().set("type", "activityStart").set("screen", act.getClass().getName()).build());
	}

	public void activityStop(Activity act) {
		send(new MapBuilder().set("type", "activityStop").set("screen", act.getClass().getName()).build());
	}
}
