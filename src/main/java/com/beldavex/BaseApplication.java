/*
 * Sets up process-wide state once: the analytics flag, tablet detection, screen dpi and whether
 * this is the first launch. Later init calls reuse the first call's results and ignore their
 * capability array. The only exception is the two Analytics calls, which run on every call.
 */
package com.beldavex;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.alrono.config.ConfiguratorFactory;
import com.beldavex.utils.Analytics;

public class BaseApplication extends Application {

    public static final int CAP_STRICT = 2;
    public static final int CAP_ANALYTICS = 3;
    protected static final String PREF = "com.innostreams.settings";
    protected static final String FIRST_INIT = "BaseApplication.FIRST_INIT";
    protected boolean analytics;
    protected boolean inited;
    protected boolean isTabletVersion;
    protected int dpi;
    protected boolean firstInit;
    protected SharedPreferences pref;

    public BaseApplication() {
        super();
    }

    public void init(SparseArray<Object> cap) {
        // These two calls sit outside the inited guard, so they repeat each time an activity calls
        // init.
        Analytics.setEnabled(true);
        Analytics.setGlobalContext(this);
        if (!inited) {
            pref = getSharedPreferences(PREF, MODE_PRIVATE);
            firstInit = pref.getBoolean(FIRST_INIT, true);
            // FIRST_INIT defaults to true and is then written false, so firstInit is true only on
            // the first init after the preference file is created.
            if (firstInit) {
                pref.edit().putBoolean(FIRST_INIT, false).commit();
            }
            if (cap.get(CAP_ANALYTICS) != null) {
                analytics = (Boolean) cap.get(CAP_ANALYTICS);
            }
            // If no strict capability is given, the configurator gets false; a missing analytics
            // capability likewise leaves analytics false.
            boolean strict = false;
            if (cap.get(CAP_STRICT) != null) {
                strict = (Boolean) cap.get(CAP_STRICT);
            }
            isTabletVersion = ConfiguratorFactory.getConfigurator(this, strict).isTabletVersion();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            dpi = dm.densityDpi;
            inited = true;
        }
    }

    public boolean isInited() {
        return inited;
    }

    public boolean isFirstInit() {
        return firstInit;
    }

    public boolean isTabletVersion() {
        return isTabletVersion;
    }

    public boolean isAnalytics() {
        return analytics;
    }

    public int getDpi() {
        return dpi;
    }
}
