package org.videolan.vlc.gui.video;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alrono.config.VersionManager;
import com.alrono.ptp.ProtocolTask;
import com.alrono.ptp.RtspProtocol;
import com.alrono.ptpviewer.BootReceiver;
import com.alrono.ptpviewer.R;
import com.beldavex.ExtendedActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera's live view: plays the RTSP stream on the player surface and opens the gallery.
 * Back leaves the app: the camera goes to mode "4", the session ends, and the process ends after
 * EXIT_DELAY unless a new start cancels exitThread.
 */
public class VideoPlayerActivity extends ExtendedActivity implements SurfaceHolder.Callback {

	/** Set when the camera is not this app's; the dialogs stay blocked and a tap exits. */
	public static final AtomicBoolean invalidDevice = new AtomicBoolean();
	/** The pending end of the process after leaving, if any. */
	public static ExitThread exitThread;
	/**
	 * In milliseconds.
	 */
	static final long EXIT_DELAY = 2000;

	/** Set when the stream did not start in time; the next resume restarts it. */
	public final AtomicBoolean streamFailed = new AtomicBoolean();

	private RtspProtocol rtsp;
	private SurfaceView surface;

	/**
	 * Ends the process after EXIT_DELAY unless cancelled first.
	 */
	public static class ExitThread extends Thread {
		private final ExtendedActivity act;
		private final AtomicBoolean canceled = new AtomicBoolean();

		ExitThread(ExtendedActivity act) {
			this.act = act;
		}

		public void cancel() {
			canceled.set(true);
		}

		@Override
		public void run() {
			try {
				Thread.sleep(EXIT_DELAY);
			} catch (InterruptedException e) {
			}
			if (!canceled.get()) {
				Log.i("VideoPlayerActivity", "killing process...");
				act.performKillProcess();
			}
		}
	}

	@Override
	protected int getContentLayout() {
		return R.layout.act_stream;
	}

	@Override
	protected int getActionbarTitle() {
		return VersionManager.getAppNameId();
	}

	@Override
	public SparseArray<Object> getCapabilities() {
		return null;
	}

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		rtsp = app.getRtspProtocol();
		rtsp.init(this);
		rtsp.bindService(this, this);
		// The device is registered only while SENT is unset in the usage preferences.
		SharedPreferences usage = getSharedPreferences(BootReceiver.USAGE, MODE_PRIVATE);
		if (!usage.getBoolean(BootReceiver.SENT, false))
			app.registerDevice(usage, "Controller");
	}

	@Override
	public void onInitUI() {
		super.onInitUI();
		surface = (SurfaceView) findViewById(R.id.player_surface);
		surface.getHolder().addCallback(this);
		findViewById(R.id.stream_gallery).setOnClickListener(this);
	}

	@Override
	public void onInitOrientationUI(Configuration newConfig) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// getAndSet clears the flag, so a failed stream is restarted only once.
		if (streamFailed.getAndSet(false))
			rtsp.restart(this, this, this);
		else
			rtsp.play(this, this, surface);
	}

	@Override
	public void onPause() {
		super.onPause();
		rtsp.pause();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (invalidDevice.get()) {
			// restart false also clears the image list.
			app.getPtpProtocol().exit(this, this, false);
			finish();
		} else if (v.getId() == R.id.stream_gallery) {
			Class gallery = VersionManager.getGallery();
			startActivity(new Intent(this, gallery), gallery);
		}
	}

	@Override
	public boolean onBack() {
		// Both tasks run in order on the single PTP executor, so the mode is set before the
		// session ends.
		app.getPtpProtocol().setSwitchMode(this, this, "4");
		app.getPtpProtocol().exit(this, this, false);
		// Static so that a new start can cancel it.
		exitThread = new ExitThread(this);
		exitThread.start();
		finish();
		return true;
	}

	@Override
	public void onSucceeded(int type, int id, Object result) {
	}

	@Override
	public void onFailed(int type, int id, String failure) {
	}

	@Override
	public void onPtpTimedOut(int opId) {
		// Only a timed-out play marks the stream failed.
		if (opId == ProtocolTask.ID_RTSP_PLAY)
			streamFailed.set(true);
		super.onPtpTimedOut(opId);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		rtsp.attachSurface(holder.getSurface(), this, width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		rtsp.detachSurface();
	}
}
