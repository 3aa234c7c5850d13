/*
 * Starts the activity class returned by VersionManager.getStarter on each broadcast, with
 * FLAG_ACTIVITY_NEW_TASK because the receiver's Context is not an Activity.
 */
package com.alrono.ptpviewer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrono.config.VersionManager;

public class AlarmReceiver extends BroadcastReceiver {
	public static final int NOTIFICATION = 1001;
	
	@Override
	public void onReceive(Context context, Intent intent) {
    	Intent startIntent = new Intent(context, VersionManager.getStarter());
    	startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(startIntent);
	}

}
