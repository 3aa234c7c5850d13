/*
 * Static front for Google Analytics through EasyTracker, used to send screen views, events and
 * social actions only while the shared enabled flag is on. Both the flag and the context are
 * process-wide static state. setGlobalContext has to run before any track call made while enabled,
 * because each track method hands _ctx to EasyTracker.getInstance.
 */
package com.beldavex.utils;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class Analytics
{
    private static boolean  _enabled = false;
    private static Context  _ctx;


    public static void setEnabled(boolean enabled) {
        _enabled = enabled;
    }

    public static boolean isEnabled() {
        return _enabled;
    }

    public static void setGlobalContext(Context ctx) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held by the static field.
        _ctx = ctx.getApplicationContext();
    }


    public static void trackScreen(String screenPath)
    {
        // When disabled, nothing reaches EasyTracker, so an unset _ctx does no harm here.
        if (_enabled) {
            // Set the screen name for the following app view hit.
            EasyTracker.getInstance(_ctx).set("&cd", screenPath);

            // The app view hit takes the screen name set on the line above, so the set must come
            // first.
            EasyTracker.getInstance(_ctx).send(MapBuilder.createAppView().build());
        }
    }

    public static void trackEvent(String category, String action, String label, long value)
    {
        if (_enabled) {
            Tracker tracker = EasyTracker.getInstance(_ctx);

            tracker.send(MapBuilder
                            .createEvent(category,     // Event category (required)
                                    action,        // Event action (required)
                                    label,          // Event label
                                    value)            // Event value
                            .build()
            );
        }

    }

    public static void trackSocial(String network, String action, String target)
    {
        if (_enabled) {
            Tracker tracker = EasyTracker.getInstance(_ctx);

            tracker.send(MapBuilder
                            .createSocial(network,    // Social Network (required)
                                    action,     // Social Action (required)
                                    target) //Target
                            .build()
            );
        }
    }
}
