package org.videolan.vlc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.videolan.vlc.gui.video.VideoPlayerActivity;

/**
 * Stand-in for VLC's player service controller: once bound to a context, a location appended to
 * it is opened in the live view, as VLC's player service opens video in its player screen.
 */
public class AudioServiceController {
	private static final AudioServiceController instance = new AudioServiceController();
	private Context context;

	public static AudioServiceController getInstance() {
		return instance;
	}

	public synchronized void bindAudioService(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public void append(List<String> locations) {
		final Context ctx;
		synchronized (this) {
			ctx = context;
		}
		if (ctx == null || locations.isEmpty())
			return;
		final Intent i = new Intent(ctx, VideoPlayerActivity.class);
		i.putExtra("itemLocation", locations.get(0));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ctx.startActivity(i);
			}
		});
	}
}
