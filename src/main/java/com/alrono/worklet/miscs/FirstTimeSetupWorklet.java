package com.alrono.worklet.miscs;

import android.content.SharedPreferences;

import com.alrono.worklet.Worklet;

/**
 * Worklets to do some first time setup.
 *
 */
public abstract class FirstTimeSetupWorklet extends Worklet {
    final public static String FIRST_TIME_SETUP = "com.innostream.FIRST_TIME_SETUP";
    public static final int WORKLET_ID_SETUP = 1000;

    /**
     *
     * @param pref  Shared pref which may have {@link #FIRST_TIME_SETUP} stored.
     * @return True if the first time setup hasn't been completed yet, false if it has.
     */
    public static boolean executeWorklet(SharedPreferences pref) {
        // A missing flag counts as not yet done, so a fresh install returns true.
        return pref.getBoolean(FIRST_TIME_SETUP, true);
    }

    /**
     * Set first time setup completed so it won't be performed again.
     * @param pref  Shared pref to be used to store a completion flag.
     */
    public static void setCompleted(SharedPreferences pref){
        // commit writes synchronously, so the flag is stored before the worklet reports
        // completion.
        pref.edit().putBoolean(FirstTimeSetupWorklet.FIRST_TIME_SETUP, false).commit();
    }

    public FirstTimeSetupWorklet() {
        // The id is fixed at WORKLET_ID_SETUP, so only one such worklet can be queued per manager
        // at a time.
        super(WORKLET_ID_SETUP, Worklet.CATEGORY_UI_THREAD, Worklet.PRI_LOW);
    }

}
