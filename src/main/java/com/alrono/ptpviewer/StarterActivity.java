/*
 * Runs the launch screen: it shows a logo layout and, once its timers and callbacks line up, moves
 * to the gallery or to the video player with an RTSP connection. A Handler carries two messages.
 * MSG_NEXT, posted after the logo delay only when Wi-Fi is connected, calls startNext.
 * MSG_WATCHDOG retries the RTSP connect after each timeout. The PTP and RTSP results arrive
 * through onSucceeded and onFailed, and pausing the screen finishes it, killing the process unless
 * the RTSP connection had already succeeded. The static inited flag records that startNext went on
 * to the next screen.
 */
package com.alrono.ptpviewer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.alrono.config.Config;
import com.alrono.config.GlobalConfig;
import com.alrono.config.VersionManager;
import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask;
import com.alrono.util.NetUtil;
import com.beldavex.ExtendedActivity;
import com.fendalia.agphoto2.api.LibrariesHelper;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.vlc.AudioServiceController;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

@SuppressLint("HandlerLeak")
public class StarterActivity extends ExtendedActivity implements OnResultListener<Object> {

	static { LibrariesHelper.loadNativeLibraries(); }

	/**
	 * Static, so it outlives this activity; resetInited lets other code clear it.
	 */
	private static final AtomicBoolean inited = new AtomicBoolean();

	public static boolean isInited() {
		return inited.get();
	}

	public static void resetInited() {
		inited.set(false);
	}

	private static void setInited() {
		inited.set(true);
	}

	private static final int MSG_NEXT = 0, MSG_WATCHDOG = 1;

	/**
	 * startNext guards startNext() so it acts only once. succeed decides whether onPause kills the
	 * process, and paused suppresses dialogs.
	 */
	private boolean startNext, expired, paused, succeed;
	private int timedOutCount;
	private Handler handler;

	public StarterActivity() {
		if (VideoPlayerActivity.exitThread != null) {
			VideoPlayerActivity.exitThread.cancel();
			VideoPlayerActivity.exitThread = null;
		}
	}	

	@Override
	public void onPause() {
		super.onPause();

		paused = true;
		handler.removeMessages(MSG_WATCHDOG);

		if (succeed) {
			finish(false);
		} else {
			finish(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		paused = false;
		AudioServiceController.getInstance().bindAudioService(this);
	}

	@Override
	public void onSucceeded(int type, int id, Object result) {
		// A PTP step: ID_CONNECT arms the watchdog unless streaming is off, and ID_SWITCH_MODE
		// moves on when streaming is on.
		if (type == TYPE_PTP) {
			switch (id) {
			case ProtocolTask.ID_CONNECT:
				Log.e("StarterActivity", "ID_CONNECT: 60000");
				
				if (Config.NO_STREAMING) {
					startNext();
				} else {
					handler.sendEmptyMessageDelayed(MSG_WATCHDOG, GlobalConfig.RTSP_CONNECT_TIMEOUT);
				}
				break;
			case ProtocolTask.ID_SWITCH_MODE:
				if (!Config.NO_STREAMING) {
					startNext();
				}
				break;
			default:
				;
			}
		} else if (type == TYPE_RTSP) {
			succeed = true;
			if (paused) {
				finish(false);
			}
		}
	}

	@Override
	public void onFailed(int type, int id, String errorMsg) {
		if (!paused) {
			showDialog(DIALOG_TIMEOUT_NOWIFI);
		}
	}

	@Override
	protected int getBaseLayout() {
		return R.layout.base_logo;
	}

	@Override
	protected int getContentLayout() {
		return VersionManager.getLogoLayoutId();
	}

	@Override
	protected int getActionbarTitle() {
		return 0;
	}

	@Override
	public SparseArray<Object> getCapabilities() {
		SparseArray<Object> cap = new SparseArray<Object>();
		cap.put(CAP_DEBUG, true);
		return cap;
	}

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
                app.setProperStop(true);
		PtpViewerApplication.getInstance().setExiting(false);

		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// With INIT_IN_START, MSG_NEXT only shows a progress dialog, because startNext was
				// already reached through the ID_SWITCH_MODE call made during creation.
				switch (msg.what) {
				case MSG_NEXT:
					if (Config.INIT_IN_START) {
						showProgressDialog(R.string.dialog_connecting_to_cam, false);
					} else {
						startNext();
					}
					break;
				case MSG_WATCHDOG:
					onPtpTimedOut(ProtocolTask.ID_RTSP_CONNECT);
					break;
				default:
					;
				}

				super.handleMessage(msg);
			}

		};

		if (Config.ENABLE_TIME_LIMIT) {
			// builds with a time limit stop working after this date
			long expiredDate = 1386495356179L;
			
			if (new Date().getTime() > expiredDate && (0 != (getApplicationInfo().flags &= ApplicationInfo.FLAG_DEBUGGABLE))) {
				showInfoButton("This version has expired, please download a newer version.");
				Log.i("StarterActivity", "onActivityCreate: " + new Date().getTime() + ", " + expiredDate);
				expired = true;
				return;
			}
		}

		// Both branches report ID_SWITCH_MODE, so with streaming on, startNext runs right after the
		// connect is issued.
		if (Config.INIT_IN_START) {
			PtpViewerApplication.getInstance().getPtpProtocol().connect(this, this, false, 0);
			if (Config.NO_STREAMING) {
				onSucceeded(TYPE_PTP, ProtocolTask.ID_SWITCH_MODE, null);
			} else {
				onSucceeded(TYPE_PTP, ProtocolTask.ID_SWITCH_MODE, null);
			}
		}
		
		// MSG_NEXT is posted only when Wi-Fi is connected. Otherwise nothing from this method
		// moves the screen forward.
		if (NetUtil.isConnected(this, ConnectivityManager.TYPE_WIFI)) {
			handler.sendEmptyMessageDelayed(MSG_NEXT, GlobalConfig.LOGO_TIMING);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		if (expired && (v == btnInvalidOk)) {
			finish(true);
		}
	}

	/**
	 * The background thread sleeps 300 ms so the finish() request is issued before
	 * performKillProcess runs. An interrupt only cuts the wait short.
	 */
	public void finish(boolean kill) {
		finish();
		if (kill) {
			new Thread(){
				public void run() {
					try { Thread.sleep(300); } catch (InterruptedException e) {}
					Log.i("StarterActivity", "killing process...");
					performKillProcess();
				};
			}.start();
		}
	}
	
	/**
	 * Only the first call acts, and it marks itself done even when NO_WIFI_SCREEN is off and
	 * nothing is launched. The gallery intent clears the task stack. In the streaming branch, the
	 * RTSP result comes back as TYPE_RTSP in onSucceeded.
	 */
	private void startNext() {
		if (!startNext) {
			if (Config.NO_WIFI_SCREEN) {
				setInited();
				
				if (Config.NO_STREAMING) {
					succeed = true;
					Intent i = new Intent(this, VersionManager.getGallery());
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i, VersionManager.getGallery());
				} else {
					PtpViewerApplication.getInstance().getRtspProtocol().connect(this, this, this);
					_start(VideoPlayerActivity.class.getSimpleName());
				}
			}
			startNext = true;
		}
	}

	@Override
	public void onInitOrientationUI(Configuration newConfig) {}

	@Override
	public void onPtpTimedOut(int opId) {
		if (timedOutCount > 10) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (!isFinishing()) {
						try {
							showDialog(DIALOG_TIMEOUT_NOWIFI);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
				}

			});
		} else {
			timedOutCount++;
			PtpViewerApplication.getInstance().getRtspProtocol().connect(this, this, this);
			handler.sendEmptyMessageDelayed(MSG_WATCHDOG, GlobalConfig.RTSP_CONNECT_TIMEOUT);
		}
	}

}
