/*
 * Runs a fixed activity start-up sequence that subclasses join through hooks rather than by
 * overriding onCreate. onCreate first turns the subclass's capability map into flags and passes
 * the analytics and strict entries on to the application. It then runs the subclass create hook,
 * loads the shared preferences, and decides on first-time setup. Next come onStartProcess, where
 * worklets are queued, the worklet run, and the UI hooks. The preferences are shared through pref,
 * and changes are staged in one editor that onPause commits. Start and finish transitions are
 * overridden when animation resources were supplied.
 */
package com.beldavex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.alrono.worklet.Worklet;
import com.alrono.worklet.WorkletExecutor;
import com.alrono.worklet.WorkletManager;
import com.alrono.worklet.miscs.FirstTimeSetupWorklet;

public abstract class BaseFragmentActivity extends FragmentActivity {
	public static final int DIALOG_SHOW_UPDATED = 15;
	public static final int WORKLET_BUGSENSE = 13785873;

	/**
	 * These are keys into the SparseArray from getCapabilities, not bits combined into a mask.
	 * onInit expects a Boolean for CAP_DEBUG and CAP_HANDLE_FIRST_TIME_SETUP and an int array of
	 * four animation resources for CAP_ANIME, and passes the analytics and strict values through
	 * unchanged.
	 */
	public static final int CAP_DEBUG 			= 0x1;
	public static final int CAP_ANALYTICS 		= 0x1 << 1;
	public static final int CAP_ANIME			= 0x1 << 3;
	public static final int CAP_HANDLE_FIRST_TIME_SETUP = 0x1 << 6;
	public static final int CAP_UPDATED			= 0x1 << 7;
	public static final int CAP_STRICT			= 0x1 << 9;

	public static final String GLOBAL_PREF = "com.innostream.GLOBAL_PREF";

	private WorkletManager wm;

	protected BaseApplication app;
	/**
	 * Captured once in onCreate; onConfigurationChanged hands the new configuration to
	 * onInitOrientationUI without updating this field.
	 */
	protected int orientation = Configuration.ORIENTATION_UNDEFINED;
	protected SharedPreferences pref;
	protected boolean debug, anime, showFirstTimeSetup, paused;
	/**
	 * Set only by the base onStartProcess and onInitUI; onCreate checks them to prove overrides
	 * called super.
	 */
	private boolean onStartProcessCalled, onInitUICalled;
	private int startEnterAnim, startExitAnim, finishEnterAnim, finishExitAnim;

	/**
	 * Final so the order below cannot be changed; subclasses take part only through the hooks it
	 * calls.
	 */
	@Override

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orientation = getResources().getConfiguration().orientation;

		// Must run first: it assigns app and sets anime and showFirstTimeSetup, which every later
		// step reads.
		onInit(getCapabilities());

		onActivityCreate(savedInstanceState);
		// pref has to exist before FirstTimeSetupWorklet reads it and before onSavePref builds its
		// editor.
		onRestorePref();

		if(showFirstTimeSetup) {
			// The flag stays true only when the capability asked for setup and
			// executeWorklet(pref) returns true; otherwise onFirstTime, the setup worklet and
			// onFirstTimeInitUI are all skipped.
			showFirstTimeSetup &= FirstTimeSetupWorklet.executeWorklet(pref);
			if(showFirstTimeSetup) onFirstTime();
		}

		onStartProcess();
		if(!onStartProcessCalled) throw new IllegalStateException("super.onStartProcess() is not called");

		// wm stays null unless getWorkletManager was called, as onStartProcess does when
		// first-time setup applies.
		if(wm != null) {
			WorkletExecutor we = wm.getWorkletExecutor(Worklet.CATEGORY_LOAD_DATA);

			if(we != null && we.size() > 0) {
				// Reruns CATEGORY_LOAD_DATA after each completion until it is empty, then removes the
				// listener so it fires no more.
				we.addOnCompleteListener(new WorkletExecutor.OnCompleteListener() {
					@Override
					public void onCompleted(int category, int[] ids) {
						if(category == Worklet.CATEGORY_LOAD_DATA) {
							WorkletExecutor we = wm.getWorkletExecutor(Worklet.CATEGORY_LOAD_DATA);
							if(we.size() == 0) we.removeOnCompleteListener(this);
							else we.execute();
						}
					}
				});
			}

			// The listener is attached before execute so the first completion of the load-data
			// category is not missed.
			wm.execute();
		}

		onInitUI();
		if(showFirstTimeSetup) onFirstTimeInitUI();
		onInitOrientationUI(getResources().getConfiguration());

		if(!onInitUICalled) throw new IllegalStateException("super.onInitUI(); isn't called!");
	}

	//init checking
	final public void onInit(SparseArray<Object> capabilities) {
		assignApplication();

		Object obj;
		SparseArray<Object> appCap = new SparseArray<Object>();

		if(capabilities == null) app.init(appCap);
		else {
			obj = capabilities.get(CAP_DEBUG);
			if(obj != null) debug = (Boolean) obj;

			obj = capabilities.get(CAP_ANALYTICS);
			if(obj != null) appCap.put(BaseApplication.CAP_ANALYTICS, obj);

			obj = capabilities.get(CAP_ANIME);
			if(obj != null) {
				// The array needs at least four entries, or this throws
				// ArrayIndexOutOfBoundsException.
				int[] anim = (int[]) obj;
				anime = true;
				startEnterAnim = anim[0];
				startExitAnim = anim[1];
				finishEnterAnim = anim[2];
				finishExitAnim = anim[3];
			}

			obj = capabilities.get(CAP_HANDLE_FIRST_TIME_SETUP);
			if(obj != null) showFirstTimeSetup = (Boolean) obj;

			obj = capabilities.get(CAP_STRICT);
			if(obj != null) appCap.put(BaseApplication.CAP_STRICT, obj);

			app.init(appCap);
		}
	}

	protected void assignApplication() {
		app = (BaseApplication) getApplication();
	}

	public void onFirstTime() { }

	public void onFirstTimeInitUI() { }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Subclasses are notified before the framework handles the change, which it always must.
		onInitOrientationUI(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	public abstract boolean onInitOrientationUI(Configuration newConfig);

	public SharedPreferences onRestorePref() {
		pref = getSharedPreferences(GLOBAL_PREF, Context.MODE_PRIVATE);
		return pref;
	}

	private SharedPreferences.Editor editor;

	/**
	 * The same editor on every call, so what is staged through it is what onPause commits.
	 */
	public SharedPreferences.Editor onSavePref() {
		// Created lazily from pref, so onRestorePref must have run first.
		if (editor == null)
			editor = pref.edit();
		return editor;
	}

	abstract public void onActivityCreate(Bundle savedInstanceState);

	public void onFirstTimeSetup() { }

	/**
	 * Overrides must call super, or onCreate throws IllegalStateException.
	 */
	public void onStartProcess() {
		onStartProcessCalled = true;

		if(showFirstTimeSetup) {
			// The worklet marks setup as completed in pref only after onFirstTimeSetup returns.
			getWorkletManager().addWorklet(new FirstTimeSetupWorklet() {
				@Override public boolean work() {
					onFirstTimeSetup();
					FirstTimeSetupWorklet.setCompleted(pref);
					return true;
				}
			});
		}
	}

	public void onInitUI() { onInitUICalled = true; }

	/**
	 * Synchronized so concurrent first callers share one manager.
	 */
	public synchronized WorkletManager getWorkletManager()
	{
		if(wm == null) wm = new WorkletManager();
		return wm;
	}

	public boolean onBack() {
		return false;
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// A true result from onBack consumes the key and skips the exit animation.
			if(onBack()) return true;
			else if(anime) doExitActAnim();
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override public void finish() {
		super.finish();
		// overridePendingTransition takes effect only right after finish or startActivity, hence
		// the order.
		if(anime) doExitActAnim();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if(anime) doStartActAnim();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if(anime) doStartActAnim();
	}

	protected void doStartActAnim() {
		overridePendingTransition(startEnterAnim, startExitAnim);
	}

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

		if (app.isAnalytics()) { }
		paused = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Commits whatever was staged through onSavePref since the last pause.
		onSavePref().commit();

		paused = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (app.isAnalytics()) { }
	}

	/**
	 * May return null, in which case no capability is enabled.
	 */
	public abstract SparseArray<Object> getCapabilities();
}
