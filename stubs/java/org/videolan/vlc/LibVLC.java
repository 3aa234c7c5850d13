package org.videolan.vlc;

import android.content.Context;
import android.view.Surface;

/**
 * Stand-in for VLC's player: one instance that keeps the play state and the attached surface. It
 * decodes nothing and dials no stream, so its rate is 1 while playing and its frame and bit rates
 * are 0.
 */
public class LibVLC {
	private static LibVLC instance;

	private boolean playing;
	private Surface surface;

	public static boolean useIOMX(Context ctx) {
		return false;
	}

	/**
	 * Never throws here, unlike the library when native setup fails.
	 */
	public static synchronized LibVLC getInstance() throws LibVlcException {
		if (instance == null)
			instance = new LibVLC();
		return instance;
	}

	public synchronized void play() {
		playing = true;
	}

	public synchronized void pause() {
		playing = false;
	}

	public synchronized void stop() {
		playing = false;
	}

	public synchronized boolean isPlaying() {
		return playing;
	}

	public synchronized float getRate() {
		return playing ? 1f : 0f;
	}

	public float getFps() {
		return 0f;
	}

	public float getInputBitRate() {
		return 0f;
	}

	public synchronized void attachSurface(Surface surface, Context owner, int width, int height) {
		this.surface = surface;
	}

	public synchronized void detachSurface() {
		surface = null;
	}
}
