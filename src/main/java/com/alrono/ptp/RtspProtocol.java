/*
 * Drives one LibVLC player for an RTSP stream, and every player call synchronizes on mLibVLC so UI
 * callers, background tasks and the watchdog thread never overlap. connect builds a stream URL
 * from the application's size, quality and bitrate settings and appends it to the
 * AudioServiceController queue. play, restart and bindService each wrap their work in a
 * ProtocolTask, submit it through PtpViewerApplication and return its Future. init or setLibVlc
 * must set mLibVLC first, because synchronizing on a null field throws; only detachSurface checks
 * for null.
 */
package com.alrono.ptp;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.alrono.config.Config;
import com.alrono.ptpviewer.PtpViewerApplication;
import com.beldavex.ExtendedActivity;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.vlc.AudioServiceController;
import org.videolan.vlc.LibVLC;
import org.videolan.vlc.LibVlcException;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

public class RtspProtocol {

	/**
	 * This flag is static and public, so every instance shares it. play and restart set it to
	 * false before they wait, and if it becomes true their wait ends even while isPlaying still
	 * reports false.
	 */
	public static final AtomicBoolean isVideoActivityPlaying = new AtomicBoolean();
	/**
	 * One-shot switch: the next play task that finds it true clears it and waits for playback to
	 * start.
	 */
	public static final AtomicBoolean isDelay = new AtomicBoolean();

	LibVLC mLibVLC;

	public void init(Context ctx) {
		try {
			// If this throws, the exception is only printed and mLibVLC keeps whatever value it
			// had before.
			LibVLC.useIOMX(ctx);
			mLibVLC = LibVLC.getInstance();
		} catch (LibVlcException e) {
			e.printStackTrace();
		}
	}

	public void setLibVlc(LibVLC libVlc) {
		mLibVLC = libVlc;
	}

	public void pause() {
		synchronized (mLibVLC) {
			mLibVLC.pause();
		}
	}

	private void stop() {
		synchronized (mLibVLC) {
			mLibVLC.stop();
		}
	}

	public float getRate() {
		synchronized (mLibVLC) {
			return mLibVLC.getRate();
		}
	}

	public float getFps() {
		synchronized (mLibVLC) {
			return mLibVLC.getFps();
		}
	}

	public float getBitrate() {
		synchronized (mLibVLC) {
			return mLibVLC.getInputBitRate();
		}
	}

	public Future connect(Activity act, ProtocolTask.OnPtpTimedOutListener onTimedout,
			OnResultListener<Object> onResult) {
		// ptp task
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, onTimedout,
				ProtocolTask.ID_RTSP_CONNECT, true) {
			@Override
			public void onRun() {
				// queue the rtsp stream url built from the configured settings
				PtpViewerApplication pa = PtpViewerApplication.getInstance();
				AudioServiceController asc = AudioServiceController
						.getInstance();
				ArrayList<String> mediaList = new ArrayList<String>();
				// Example: width 640, height 480, quality 80 and bitrate 2000 give the query
				// W=640&H=480&Q=80&BR=2000.
				mediaList.add("rtsp://192.168.1.1/MJPG?W=" + pa.getRtspWidth()
						+ "&H=" + pa.getRtspHeight() + "&Q=" + pa.getRtspQuality()
						+ "&BR=" + pa.getRtspBitrate());
				asc.append(mediaList);
				// Success is reported with a null result right after the URL is queued; nothing
				// here waits for the stream to open.
				onSucceed(null);
			}
		};
		task.setOnResultListener(onResult);
		return PtpViewerApplication.getInstance().submitTask(task);
	}

	public void stop(ExtendedActivity act) {
		stop();
	}

	public Future<?> play(ExtendedActivity act,
			ProtocolTask.OnPtpTimedOutListener onTimedout, SurfaceView surface) {
		return this.play(act, onTimedout, surface, false);
	}

	public Future<?> play(ExtendedActivity act,
			ProtocolTask.OnPtpTimedOutListener onTimedout, final SurfaceView surface,
			final boolean delay) {

		// View changes are posted to the UI thread; this is queued before the task is submitted
		// and does not wait for it.
		act.runOnUiThread(new Runnable() {
			public void run() {
				surface.setKeepScreenOn(true);
			}
		});

		// ptp task
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, onTimedout,
				ProtocolTask.ID_RTSP_PLAY, true) {
			@Override
			public void onRun() {
				synchronized (mLibVLC) {
					// The sleep runs while the lock is held, so other synchronized player calls
					// also block for that second.
					if (Config.CUSTOM_FUNCTIONS && delay) {
						// delay the first video playback
						SystemClock.sleep(1000);
					}
					mLibVLC.play();
					// Both flags are cleared first. The task then polls every 16 ms until the
					// player is playing or isVideoActivityPlaying turns true, and waits one more
					// second, all inside the lock.
					if (isDelay.get()) {
						isVideoActivityPlaying.set(false);
						isDelay.set(false);
						while (!mLibVLC.isPlaying()
								&& !isVideoActivityPlaying.get())
							SystemClock.sleep(16);
						SystemClock.sleep(1000);
					}
				}
			}
		};
		return PtpViewerApplication.getInstance().submitTask(task);
	}

	public Future<?> restart(final VideoPlayerActivity act,
			final ProtocolTask.OnPtpTimedOutListener onTimedout,
			final OnResultListener<Object> onResult) {
		// ptp task
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, onTimedout,
				ProtocolTask.ID_RTSP_PLAY, true) {
			@Override
			public void onRun() {
				synchronized (mLibVLC) {
					mLibVLC.play();
					// The flag is reset before the wait, so only a signal raised after this play
					// can end the loop below.
					isVideoActivityPlaying.set(false);

					while (!mLibVLC.isPlaying() && !isVideoActivityPlaying.get())
						SystemClock.sleep(16);
					SystemClock.sleep(1000);

					// timeout to check that video is playing
					// fail-safe so that app will reconnect video
					Thread t = new Thread() {
						@Override
						public void run() {
							SystemClock.sleep(1000);
							final boolean isPlaying;
							final boolean streamStatus;
							synchronized (mLibVLC) {
								isPlaying = mLibVLC.isPlaying();
								streamStatus = act.streamFailed.get() ? false
										: true;
							}
							if (!isPlaying || !streamStatus) {
								//video player is not playing or streaming failed, so reconnect video streaming
								Log.i(RtspProtocol.class.getSimpleName(),
										"fail-safe RTP reconnect initiated");
								// passes the caller's result listener
								RtspProtocol.this.connect(act,
										onTimedout, onResult);
							}
						}
					};
					t.start();
				}
			}
		};
		return PtpViewerApplication.getInstance().submitTask(task);
	}

	public Future<?> bindService(final VideoPlayerActivity act,
			ProtocolTask.OnPtpTimedOutListener onTimedout) {
		// ptp task
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, onTimedout,
				ProtocolTask.ID_RTSP_BIND, true) {
			@Override
			public void onRun() {
				final AudioServiceController asc = AudioServiceController
						.getInstance();
				asc.bindAudioService(act);
			}
		};
		return PtpViewerApplication.getInstance().submitTask(task);
	}

	public boolean isPlaying() {
		synchronized (mLibVLC) {
			return mLibVLC.isPlaying();
		}
	}

	public void attachSurface(Surface surface, VideoPlayerActivity act,
			int width, int height) {
		synchronized (mLibVLC) {
			mLibVLC.attachSurface(surface, act, width, height);
		}
	}

	public void detachSurface() {
		if (mLibVLC != null)
			synchronized (mLibVLC) {
				mLibVLC.detachSurface();
			}
	}
}
