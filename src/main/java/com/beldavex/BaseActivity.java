package com.beldavex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.alrono.worklet.Worklet;
import com.alrono.worklet.WorkletExecutor;
import com.alrono.worklet.WorkletManager;
import com.alrono.worklet.miscs.FirstTimeSetupWorklet;

public abstract class BaseActivity extends FragmentActivity {

    public static final int CAP_DEBUG = 1;
    public static final int CAP_ANALYTICS = 2;
    public static final int CAP_ANIME = 8;
    public static final int CAP_HANDLE_FIRST_TIME_SETUP = 64;
    public static final int CAP_UPDATED = 0x80;
    public static final int CAP_STRICT = 0x200;

    public static final String GLOBAL_PREF = "com.innostream.GLOBAL_PREF";
    public static final int WORKLET_BUGSENSE = 13785873;

    protected boolean debug;
    protected SharedPreferences pref;
    protected boolean paused;
    protected boolean anime;
    protected boolean showFirstTimeSetup;
    protected int orientation = Configuration.ORIENTATION_UNDEFINED;
    protected BaseApplication app;

    /**
     * Final so subclasses must use the hooks; their order is pref, capabilities, onActivityCreate,
     * onStartProcess, worklet execution, then UI setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888); // Display 32-bit RGBA color
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER); // Enable Dither, DITHER in java value is 4096
        // Captured before onInitOrientationUI so subclasses can compare against the starting
        // orientation.
        orientation = getResources().getConfiguration().orientation; // First capture orientation before calling {@link #onInitOrientationUI}
        // Restores pref before onInit, because onInit and the first-time-setup check read it.
        onRestorePref(); // restore pref for others could using it right away
        onInit(getCapabilities());
        onActivityCreate(savedInstanceState);

        if (showFirstTimeSetup) {
            // Setup runs only when both the capability asks for it and the stored flag says it is
            // not yet done.
            showFirstTimeSetup &= FirstTimeSetupWorklet.executeWorklet(pref);
            if (showFirstTimeSetup) {
                onFirstTime();
            }
        }

        onStartProcess();
        // Subclasses that override onStartProcess must call super, which queues the setup worklet.
        if (!onStartProcessCalled)
            throw new IllegalStateException("super.onStartProcess() is not called");

        // wm stays null unless getWorkletManager was called, so activities that queue no worklets
        // skip execution.
        if (wm != null) {
            WorkletExecutor we = wm.getWorkletExecutor(Worklet.CATEGORY_LOAD_DATA);
            if (we != null && we.size() > 0) {
                // Keeps re-running the load executor after each pass while it still holds
                // worklets, for example ones added during a pass, and detaches once it is empty.
                we.addOnCompleteListener(new WorkletExecutor.OnCompleteListener() {
                    @Override
                    public void onCompleted(int category, int[] ids) {
                        if (category == Worklet.CATEGORY_LOAD_DATA) {
                            WorkletExecutor we = wm.getWorkletExecutor(Worklet.CATEGORY_LOAD_DATA);
                            if (we.size() == 0) {
                                we.removeOnCompleteListener(this);
                            } else {
                                we.execute();
                            }
                        }
                    }
                });
            }
            // The UI-category worklets, including first-time setup, run synchronously here, before
            // onInitUI.
            wm.execute();
        }
        onInitUI();
        if (showFirstTimeSetup) {
            onFirstTimeInitUI();
        }
        onInitOrientationUI(getResources().getConfiguration());
        if (!onInitUICalled)
            throw new IllegalStateException("super.onInitUI(); isn't called!");
    }

    /**
     *
     * @return Return a new sparse array with following pairs.
     * {@link #CAP_DEBUG} as {@link Boolean} wrapper that indicates if current application is running in debug version or not.
     * <li> {@link #CAP_ANALYTICS} as a {@link Boolean} wrapper that indicates if analytics function is to be utilized or not.
     * {@link #CAP_ANIME} as a {@code int[]} that indicates if animation is played when activity is started or finished. First 2 elements will be used in
     * {@link #doStartActAnim()} and last 2 elements will be used in {@link #doExitActAnim()}.
     * <li> {@link #CAP_HANDLE_FIRST_TIME_SETUP} as a {@link Boolean} wrapper to indicate whether first time initialization modules is to be executed. if not, following handler functions wouldn't be executed:
     * <ul><li> {@link #onFirstTime()}
     * <li> {@link #onFirstTimeInitUI()}</ul>
     */
    public abstract SparseArray<Object> getCapabilities();

    public final void onInit(SparseArray<Object> capabilities) {
        assignApplication();
        SparseArray<Object> appCap = new SparseArray<>();

        // With no capabilities, the application is still initialized with defaults.
        if (capabilities == null) {
            app.init(appCap); // some initialization for application when fail to obtain any one.
        } else {
            Object debugCap, analyticsCap, animeCap, setupCap, strictCap;
            debugCap = capabilities.get(CAP_DEBUG);
            if (debugCap != null)
                debug = (Boolean) debugCap;

            analyticsCap = capabilities.get(CAP_ANALYTICS);
            if (analyticsCap != null) {
                appCap.put(BaseApplication.CAP_ANALYTICS, analyticsCap);
            }

            animeCap = capabilities.get(CAP_ANIME);
            if (animeCap != null) {
                // The animation array must hold at least four entries: start enter, start exit,
                // finish enter, finish exit.
                int[] ani = (int[]) animeCap;
                anime = true;
                startEnterAnim = ani[0];
                startExitAnim = ani[1];
                finishEnterAnim = ani[2];
                finishExitAnim = ani[3];
            }

            setupCap = capabilities.get(CAP_HANDLE_FIRST_TIME_SETUP);
            if (setupCap != null) {
                showFirstTimeSetup = (Boolean) setupCap;
            }

            strictCap = capabilities.get(CAP_STRICT);
            if (strictCap != null)
                appCap.put(BaseApplication.CAP_STRICT, strictCap);

            app.init(appCap);
        }
    }

    protected void assignApplication() {
        app = (BaseApplication) getApplication();
    }

    private boolean onStartProcessCalled;
    private WorkletManager wm;
    private boolean onInitUICalled;

    /**
     * Handle first time setup. Resource could be obtained with {@link #getResources()}.
     */
    public void onFirstTime() {
    }

    /**
     * This method is called right after {@link #onInitUI()} when the first time setup is to be executed.
     */
    public void onFirstTimeInitUI() {
    }

    public abstract void onInitOrientationUI(Configuration newConfig);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Subclasses are notified before the framework handles the change.
        onInitOrientationUI(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * This is to be called in {@link #onCreate(Bundle)} return a shared pref saved for future operation. By default, it uses the default shared preferences.
     *
     * @return pref used in this activity.
     */
    public SharedPreferences onRestorePref() {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        return pref;
    }

    private SharedPreferences.Editor editor;

    /**
     * Retrieve the editor w/ {@code pref} for operation(s). It is the same editor on every call,
     * so what is staged through it is what {@link #onPause()} commits.
     *
     * @return Editor
     */
    public SharedPreferences.Editor onSavePref() {
        if (editor == null)
            editor = pref.edit();
        return editor;
    }

    public void onFirstTimeSetup() {
    }

    /**
     * Called in {@link #onCreate(Bundle)}. A start start is used for caller to make pre-initiation like adding worklet in order to make the following {@link #onInitUI()}
     * don't need to wait for some result to return.
     */
    public void onStartProcess() {
        onStartProcessCalled = true;
        if (showFirstTimeSetup) {
            getWorkletManager().addWorklet(new FirstTimeSetupWorklet() {
                @Override
                public boolean work() {
                    onFirstTimeSetup();
                    setCompleted(pref);
                    return true;
                }
            });
        }
    }

    /**
     * init your UI here, but don't start any worklet. Rather, adding a worklet in {@link #onStartProcess()} because additional worklet execution
     * would consume more time to initiate the UI.
     */
    public void onInitUI() {
        onInitUICalled = true;
    }

    /**
     * @return A worklet manager in this activity. <b>NOTE:</b> It is created when first used.
     */
    public synchronized WorkletManager getWorkletManager() {
        if (wm == null) {
            wm = new WorkletManager();
        }
        return wm;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // onBack returning true consumes the key and skips the exit animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBack()) {
                return true;
            }
            if (anime) {
                doExitActAnim();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public boolean onBack() {
        return false;
    }

    /**
     * Finish the activity and, if animation is enabled, play the exit animation.
     *
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        // overridePendingTransition must follow finish or startActivity to take effect.
        super.finish();
        if (anime) {
            doExitActAnim();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (anime) {
            doStartActAnim();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (anime) {
            doStartActAnim();
        }
    }

    private int startEnterAnim, startExitAnim, finishEnterAnim, finishExitAnim;

    /**
     * Anime for start a new activity. Should call {@link #overridePendingTransition(int, int)}.
     */
    protected void doStartActAnim() {
        overridePendingTransition(startEnterAnim, startExitAnim);
    }

    /**
     * Anime for exit an activity.Should call {@link #overridePendingTransition(int, int)}.
     */
    protected void doExitActAnim() {
        overridePendingTransition(finishEnterAnim, finishExitAnim);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        app.isAnalytics();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes any edits made through the editor when the activity leaves the foreground.
        onSavePref().commit();
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        app.isAnalytics();
    }

    public abstract void onActivityCreate(Bundle icicle);
}
