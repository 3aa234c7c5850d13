package com.alrono.config;

/**
 * Turns on the platform's strict mode, logging every violation it detects.
 */
public class StrictMode {
	public static void strictMode() {
		// Violations are only logged; with no penaltyDeath the app keeps running through them.
		android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
		android.os.StrictMode.setVmPolicy(new android.os.StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
	}
}
