package org.videolan.vlc;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

/**
 * Stand-in for VLC's bitmap memory cache: one LRU cache of bitmaps that clear() empties.
 */
public class BitmapCache {
	private static final BitmapCache instance = new BitmapCache();
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16);

	public static BitmapCache getInstance() {
		return instance;
	}

	public void clear() {
		cache.evictAll();
		Log.i("BitmapCache", "cleared");
	}
}
