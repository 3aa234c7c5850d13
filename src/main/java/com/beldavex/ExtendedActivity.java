/*
 * Adds an app-wide layer over BaseActivity: static counters of launched, running and resumed
 * activities, a base layout whose stub is filled with the subclass content, and managed progress,
 * info and timeout dialogs. The counters are guarded by one lock. An activity launched through
 * startActivity(Intent, Class) is recorded by name until onPostCreate registers it as running.
 * onResume and onPause keep the resumed count. Each pause restarts a delayed CheckThread which, if
 * every activity is paused or destroyed and the application reports a proper stop, finishes, tells
 * the protocol to exit and kills the process. Dialog text and cancelability are staged in fields
 * before showDialog, and onPrepareDialog applies them on each show because the framework reuses a
 * dialog once created.
 */
package com.beldavex;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask.OnPtpTimedOutListener;
import com.alrono.ptpviewer.PtpViewerApplication;
import com.alrono.ptpviewer.R;
import com.alrono.ptpviewer.StarterActivity;
import com.alrono.util.NetUtil;
import com.markupartist.android.widget.ActionBar;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.vlc.gui.video.VideoPlayerActivity;

public abstract class ExtendedActivity extends BaseActivity 
implements OnCancelListener, OnResultListener<Object>, OnClickListener, OnPtpTimedOutListener {
	/**
	 * Lock for all static counters, the starter set and homeCheckThread.
	 */
	private static final Object KEY = new Object();
	/**
	 * Simple class names of activities launched but not yet post-created; while any remain,
	 * _allDestroyed and _allPaused stay false. Being a set, two pending launches of one class
	 * count once.
	 */
	private static final HashSet<String> starter = new HashSet<String>();
	private static CheckThread homeCheckThread;
	/**
	 * Trace: A resumed gives 1; A pauses to start B, giving 0 with "B" pending; B's onPostCreate
	 * removes "B" and its onResume gives 1 again.
	 */
	private static int resumedCount = 0, runningCount = 0;
	/**
	 * Copied into instanceId in onPostCreate; _idMatch is true only while no _incId call has
	 * happened since that copy.
	 */
	private static int _instanceId = 0;

	/**
	 * Ids for the managed dialogs handled in onCreateDialog and onPrepareDialog.
	 */
	public static final int DIALOG_PROGRESS = -1,
			DIALOG_PROGRESS_NONINTERRUPT = -2,
			DIALOG_INFO = -3,
			DIALOG_TIMEOUT_NOWIFI = -4;

	public static void _incId() {
		synchronized (KEY) {
			_instanceId++;
		}
	}

	protected static int _getId() {
		synchronized (KEY) {
			return _instanceId;
		}
	}

	protected static boolean _idMatch(int instanceId) {
		synchronized (KEY) {
			return instanceId == _instanceId;
		}
	}

	protected static void _start(String startClass) {
		synchronized (KEY) {
			starter.add(startClass);
		}
	}

	protected static void _created(String startClass) {
		synchronized (KEY) {
			starter.remove(startClass);
			runningCount++;
		}
	}

	protected static void _selfFinish() {
		synchronized (KEY) {
			runningCount--;
		}
	}

	protected static boolean _allDestroyed() {
		synchronized (KEY) {
			return runningCount == 0 && starter.size() == 0;
		}
	}

	protected static void _resumed() {
		synchronized (KEY) {
			resumedCount++;
		}
	}

	protected static void _paused() {
		synchronized (KEY) {
			resumedCount--;
		}
	}

	protected static boolean _allPaused() {
		synchronized (KEY) {
			return resumedCount == 0 && starter.size() == 0;
		}
	}

	protected ActionBar ab;
	protected PtpViewerApplication app;

	private String infoMsg, loadingMsg;

	protected int instanceId;

	private boolean loading, toRestart;
	private boolean cancelable;
	protected boolean restart;
	protected final AtomicBoolean watchdogTimedOut = new AtomicBoolean();
	protected AtomicBoolean isPaused = new AtomicBoolean();
	
	protected boolean isFirstResume = true;

	protected abstract int getActionbarTitle();
	protected abstract int getContentLayout();

	/**
	 * Only this overload records the target as pending; the plain startActivity does not.
	 */
	public void startActivity(Intent intent, Class targetClass) {
		super.startActivity(intent);
		_start(targetClass.getSimpleName());
	}

	protected int getBaseLayout()
	{
		return R.layout.base;
	}
	
	protected int getContentStubView()
	{
		return R.id.stub_content;
	}
	
	@Override
	protected void assignApplication() {
		super.assignApplication();
		app = (PtpViewerApplication) getApplication();
	}
	
	public PtpViewerApplication getPtpApplication()
	{
		return app;
	}
	
	protected boolean isCustomLayout() {
		return false;
	}
	
	protected int getCustomLayout() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {

		// onPostCreate runs after the whole onCreate sequence, so registration comes after the UI
		// is built.
		instanceId = _getId();
		_created(getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	public void onInitUI() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The framework requires requestWindowFeature before any setContentView and throws
		// otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if(isCustomLayout()) {
			setContentView(getCustomLayout());
		} else {
			setContentView(getBaseLayout());
			// The stub in the base layout is replaced by the subclass's content layout.
			ViewStub stub = (ViewStub) findViewById(getContentStubView());
			stub.setLayoutResource(getContentLayout());
			stub.inflate();
		}
		// The action bar may be missing, as in a custom layout, hence the null check.
		ab = (ActionBar) findViewById(R.id.actionbar);
		if(ab != null) {
			ab.setVisibility(View.VISIBLE);
			ab.setTitle(getActionbarTitle(), 0);
		}
		super.onInitUI();
	}

	/**
	 * The framework calls this once per id and caches the result; an unknown id yields null.
	 */
	@Override protected Dialog onCreateDialog(int id) {
		Dialog d = null;

		switch(id) {
		case DIALOG_PROGRESS: {
			// Kept so onCancel can tell the progress dialog apart and the progress setters can
			// reach its views. The non-interruptible variant is never cancelable and has no
			// prepare case, so its text is fixed when it is created.
			d = progressDialog = createProgressDialog(loadingMsg, cancelable);
			break;
		}
		case DIALOG_PROGRESS_NONINTERRUPT: {
			d = progressDialog = createProgressDialog(loadingMsg, false);
			break;
		}
		case DIALOG_INFO: {
			d = createInfoDialog(infoMsg);
			break;
		}
		case DIALOG_TIMEOUT_NOWIFI: {
			if (this instanceof VideoPlayerActivity
					&& ((VideoPlayerActivity) this).streamFailed.get()) {
				try {
					dismissDialog(1);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			// Set here and in onPrepareDialog, as this runs only on the first show; onClick reads
			// it to exit instead of dismissing.
			watchdogTimedOut.set(true);
			d = createInfoDialog(getResources().getString(R.string.dialog_timeout), R.string.dialog_btn_exit);
			// Not cancelable, so the exit button is the only way out.
			d.setCancelable(false);
			d.setOnCancelListener(this);
			break;
		}
		}

		return d;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DIALOG_TIMEOUT_NOWIFI: {
			watchdogTimedOut.set(true);
			break;
		}
		case DIALOG_PROGRESS: {
			dialog.setCancelable(cancelable);
			progressView = (TextView) dialog.findViewById(R.id.dialog_msg);
			progressView.setText(loadingMsg);
			updateDownloadProgress();
			// Marks a load in progress, which onCancel uses to decide whether to restart the
			// protocol executor.
			loading = true;

			break;
		}
		case DIALOG_INFO: {
			((TextView) dialog.findViewById(R.id.dialog_msg)).setText(infoMsg);
			break;
		}
		}
	}

	/**
	 * Registered on the timeout dialog, the dual-button dialogs and progress dialogs without a
	 * custom listener. Any cancel clears watchdogTimedOut.
	 */
	@Override public void onCancel(DialogInterface dialog) {
		if(progressDialog == dialog) {
			if(isLoading()) 
			{
				app.restartPtpExecutor();
			}
			loading = false;
			// Once this is null, the progress setters below do nothing until onCreateDialog
			// assigns a dialog again.
			progressDialog = null;
			onLoadingCanceled();
		}
		watchdogTimedOut.set(false);	
	}
	
	/**
	 * Shows the spinner and hides the bar; the determinate setters do the reverse.
	 */
	protected void setProgressIndeterminate() {
		if(progressDialog != null)
		{
			progressDialog.findViewById(R.id.dialog_progress).setVisibility(View.VISIBLE);
			progressDialog.findViewById(R.id.dialog_progress_2).setVisibility(View.GONE);
		}
	}
	
	/**
	 * @param cur
	 * @param max in b
	 */
	protected void setProgressDeterminate(int cur, long max) {
		if(progressDialog != null)
		{
			progressDialog.findViewById(R.id.dialog_progress).setVisibility(View.GONE);
			ProgressBar pb = (ProgressBar) progressDialog.findViewById(R.id.dialog_progress_2);
			pb.setVisibility(View.VISIBLE);
			// Max is in bytes and stored in KB, for example 2097152 becomes 2048. cur is passed
			// unchanged, so it must already be in KB; it is set after max, which bounds it.
			pb.setMax((int)(max/1024)); //convert to kb
			pb.setProgress(cur);
		}
	}

	/**
	 * @param cur in b
	 */
	protected void updateProgressDeterminate(long cur) {
		// Bytes become KB before the cast: 5242880 gives 5120.
		if(progressDialog != null)
		{
			((ProgressBar) progressDialog.findViewById(R.id.dialog_progress_2)).setProgress((int)(cur/1024));
		}
	}
	
	@TargetApi(11)
	protected void startCleanActivity(Class actClass)
	{
		Intent i = new Intent(this, actClass);
		// CLEAR_TASK needs API 11 and NEW_TASK; it clears the whole task before the new activity
		// starts.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// The task is cleared and this activity is also finished, leaving the new one alone.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	protected void onLoadingCanceled() { }

	protected void updateDownloadProgress() { }

	protected Dialog createProgressDialog(int stringId) {
		return createProgressDialog(getResources().getString(stringId));
	}

	protected Dialog createProgressDialog(int stringId, boolean cancelable) {
		return createProgressDialog(getResources().getString(stringId), cancelable);
	}

	protected Dialog createProgressDialog(String string) {
		return createProgressDialog(string, true);
	}

	/**
	 * display waiting msg.
	 */
	public void showProgressDialog(int msg) {
		showProgressDialog(msg, (OnCancelListener) null);
	}

	private OnCancelListener progressCancelListener;

	/**
	 * display waiting msg and cancelable, cancel listener also.
	 */
	public void showProgressDialog(int msg, OnCancelListener listener) {
		
		// While the invalid-device flag is set nothing is stored or shown.
		if (VideoPlayerActivity.invalidDevice.get()) {
			Log.w("ExtendedActivity", "showProgressDialog blocked: " + msg);
			return;
		}		
		// createProgressDialog reads this listener only the first time it builds the dialog.
		this.progressCancelListener = listener;
		this.cancelable = true;
		loadingMsg = getResources().getString(msg);
		showDialog(DIALOG_PROGRESS);
	}

	public void showProgressDialog(int msg, boolean cancelable) {
		
		if (VideoPlayerActivity.invalidDevice.get()) {
			Log.w("ExtendedActivity", "showProgressDialog blocked: " + msg);
			return;
		}
		
		this.cancelable = cancelable;
		// The dialog is not shown on a finishing activity; the staged cancelable value is still
		// kept.
		if(!this.isFinishing()) {

			loadingMsg = getResources().getString(msg);
			showDialog(DIALOG_PROGRESS);
		}
	}

	/**
	 * Uses whatever cancelable value was staged last.
	 */
	public void showProgressDialog(String msg) {
		
		if (VideoPlayerActivity.invalidDevice.get()) {
			Log.w("ExtendedActivity", "showProgressDialog blocked: " + msg);
			return;
		}
		
		loadingMsg = msg;
		if(!this.isFinishing())
			showDialog(DIALOG_PROGRESS);
	}

	private Dialog progressDialog;
	
	protected TextView progressView;
	
	protected Dialog createProgressDialog(String string, boolean cancelable) {
		
		Dialog d = new Dialog(this, R.style.Dialog);
		d.getWindow().getAttributes().windowAnimations = R.style.AnimatedDialog;
		d.setContentView(R.layout.dialog_wait);
		d.setCancelable(cancelable);
		d.setCanceledOnTouchOutside(false); 
		// A custom listener replaces onCancel here, so the loading reset and executor restart
		// there do not run for this dialog.
		if (progressCancelListener == null)
			d.setOnCancelListener(this);
		else
			d.setOnCancelListener(progressCancelListener);

		((TextView) d.findViewById(R.id.dialog_msg)).setText(string);

		return d;
	}

	/**
	 * btnConfirm and btnCancel point to the latest dialog's buttons; their tags let
	 * isConfirmButton and isCancelButton match buttons of earlier dialogs too.
	 */
	protected Dialog createDialog(String msg, int confirmId, int cancelId) {
		Dialog d = new Dialog(this, R.style.Dialog);
		d.getWindow().getAttributes().windowAnimations = R.style.AnimatedDialog;
		d.setContentView(R.layout.dialog_dualbutton);
		d.setCancelable(true);
		d.setOnCancelListener(this);

		((TextView) d.findViewById(R.id.dialog_msg)).setText(msg);
		btnConfirm = (Button) d.findViewById(R.id.dialog_confirm);
		btnConfirm.setOnClickListener(this);
		btnConfirm.setTag("confirm");
		btnConfirm.setText(confirmId);

		btnCancel = (Button) d.findViewById(R.id.dialog_cancel);
		btnCancel.setOnClickListener(this);
		btnCancel.setText(cancelId);
		btnCancel.setTag("cancel");

		return d;
	}

	public void showInfoButton(int msg) {
		// Dropped while paused, so no dialog is shown on a paused activity.
		if(isPaused.get())
		{
			return;
		}
		
		if (VideoPlayerActivity.invalidDevice.get()) {
			Log.w("ExtendedActivity", "showInfoButton blocked: " + msg);
			return;
		}
				
		infoMsg = getString(msg);
		showDialog(DIALOG_INFO);
	}	
	
	protected void showInfoButton(String msg) {
		
		if (VideoPlayerActivity.invalidDevice.get()) {
			Log.w("ExtendedActivity", "showInfoButton blocked: " + msg);
			return;
		}
		
		infoMsg = msg;
		showDialog(DIALOG_INFO);
	}

	protected Dialog createInfoDialog(int msgId) {
		// The int overload builds a non-cancelable dialog and the String overloads cancelable
		// ones; a button id of -1 keeps the layout's own button text.
		return createInfoDialog(getString(msgId), -1, false);
	}
	private Dialog createInfoDialog(String msg) {
		return createInfoDialog(msg, -1);
	}
	
	private Dialog createInfoDialog(String msg, int btnStringId) {
		return createInfoDialog(msg, btnStringId, true);
	}

	private Dialog createInfoDialog(String msg, int btnStringId, boolean cancelable) {
		Dialog d = new Dialog(this, R.style.Dialog);
		d.getWindow().getAttributes().windowAnimations = R.style.AnimatedDialog;
		d.setContentView(R.layout.dialog_singlebutton);
		d.setCancelable(cancelable);

		((TextView) d.findViewById(R.id.dialog_msg)).setText(msg);
		btnInvalidOk = (Button) d.findViewById(R.id.dialog_ok);
		btnInvalidOk.setOnClickListener(this);
		btnInvalidOk.setTag("btnInvalidOk");
		if(btnStringId != -1)
		{
			btnInvalidOk.setText(btnStringId);
		}
		return d;
	}
	
	protected Button btnCancel, btnConfirm, btnInvalidOk;

	public boolean isCancelButton(View v) {
		// && binds tighter than ||, so the tag test applies only when a tag exists.
		return v == btnCancel || v.getTag() != null && v.getTag().equals("cancel");
	}
	
	public boolean isConfirmButton(View v) {
		return v == btnConfirm || v.getTag() != null && v.getTag().equals("confirm");
	}

	protected boolean toRestart() {
		return toRestart;
	}
	
	@Override public void onClick(View v) {

		// The OK button exits when the timeout dialog is up and otherwise just dismisses the info
		// dialog.
		if (v == btnInvalidOk || (v.getTag() != null && v.getTag().equals("btnInvalidOk"))) {
			if(watchdogTimedOut.get())
			{
				dismissDialog(DIALOG_TIMEOUT_NOWIFI);
				app.setExiting(true);
				finish();
				watchdogTimedOut.set(false);
			}
			else
			{
				dismissDialog(DIALOG_INFO);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isPaused.set(true);

		// Pairs with _created: the running count drops only when the pause belongs to a finish.
		if(isFinishing()) _selfFinish();

		_paused();

		// cancel returns false once a thread has committed to exiting, and then no new thread
		// starts. Otherwise the old countdown is cancelled and a fresh one begins. Pauses at 0 s
		// and 2 s mean only the second thread acts, at 6 s.
		synchronized (KEY) {
			boolean create = true;
			if(homeCheckThread != null) create = homeCheckThread.cancel();

			if(create) {
				homeCheckThread = new CheckThread();
				homeCheckThread.start();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// resetInited runs unless this is StarterActivity or restart was set.
		if(!(this instanceof StarterActivity) && !this.restart) 
		{
			StarterActivity.resetInited();
		}
	}
	
	@Override
	public void onResume() {

		super.onResume();
		isPaused.set(false);

		// Each resume without Wi-Fi shows the timeout dialog.
		if (!NetUtil.isConnected(this, ConnectivityManager.TYPE_WIFI)) {
			showDialog(DIALOG_TIMEOUT_NOWIFI);
		}
		_resumed();
		// True only until the first onResume completes.
		isFirstResume = false;
	}
	
	public boolean isFirstResume(){
		return isFirstResume;
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Waits 6 s for StarterActivity and 4 s for other activities, then decides whether to shut the
	 * process down; cancel and the exit decision share PRIVATE_KEY so only one of them wins.
	 */
	class CheckThread extends Thread {
		private final Object PRIVATE_KEY = new Object();
		private boolean cancelable = true, canceled;

		@Override
		public void run() {
			try {
				// An interrupt only ends the wait early; the check still runs.
				if(ExtendedActivity.this instanceof StarterActivity) Thread.sleep(6000);
				else Thread.sleep(4000);
			} catch (InterruptedException e) {}

			// Exits only when no activity is running or resumed, with nothing pending, and the
			// application reports a proper stop.
			if((_allDestroyed() || _allPaused()) && app.isProperStop()) {
				Log.w(getClass().getSimpleName(), "check destroy confirmed, finishing");
				synchronized (PRIVATE_KEY) {
					if(!canceled) {
						// From here a later cancel() returns false, so onPause does not start a
						// replacement thread.
						cancelable = false;
						finish();
						app.setExiting(true);
						app.getPtpProtocol()
								.setSwitchMode(ExtendedActivity.this, ExtendedActivity.this,
										"4");
						app.getPtpProtocol().exit(ExtendedActivity.this,
								ExtendedActivity.this, true,
								new OnResultListener<Object>() { // force exit.

									@Override
									public void onSucceeded(int type, int id,
											Object result) {
										// Both outcomes kill the process, so a failed exit still
										// ends the app.
										performKillProcess();
										
										synchronized (KEY) {
											homeCheckThread = null;
										}
									}

									@Override
									public void onFailed(int type, int id,
											String msg) {
										performKillProcess();

										synchronized (KEY) {
											homeCheckThread = null;
										}
									}

								});
					}
				}
			} else {
				synchronized (KEY) {
					homeCheckThread = null;
				}
			}
		}

		public boolean cancel() {
			synchronized (PRIVATE_KEY) {
				canceled = true;
				return cancelable;
			}
		}
	}

	public void performKillProcess()
	{
		// killBackgroundProcesses is called for this package, then System.exit(0) ends this
		// process.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		am.killBackgroundProcesses(getPackageName());
		System.exit(0);
	}

	@Override public void onPtpTimedOut(final int opId) {
		// runOnUiThread hands the work to the UI thread, where showDialog must run.
		runOnUiThread(new Runnable() {
			@Override public void run() {
				Log.e(getClass().getSimpleName(), "ptpTimedOut, isFinishing="+isFinishing());
				if(!isFinishing()) {
					showDialog(ExtendedActivity.DIALOG_TIMEOUT_NOWIFI);
				}
			}
		});
	}
}
