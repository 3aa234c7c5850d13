/*
 * Keeps decoded bitmaps in one process-wide LRU cache whose limit counts bitmap bytes, not
 * entries. setMaxCacheFraction or setMaxCache must run before getInstance or purge; until then the
 * instance is null. Each of them builds a new cache that replaces the previous one and its
 * entries.
 */
package com.alrono.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class GlobalImageCache extends LruCache<Object, GlobalImageCache.ImageCache> {
	
	private static GlobalImageCache _instance;
	
	public static int getSuggestedCacheSize(Activity context, int estimatedProgramMemUsage) {
		int memClass = ((ActivityManager) context.getSystemService(
	                Context.ACTIVITY_SERVICE)).getMemoryClass();
		return memClass * 1024 * 1024 / 8;
	}
	
	public static void setMaxCacheFraction(Context context, int fraction) {
		GlobalImageCache._instance = new GlobalImageCache(getCacheSize(context, fraction));
	};
	
	public static void setMaxCache(int maxSize) {
		GlobalImageCache._instance = new GlobalImageCache(maxSize);
	};
	
	/**
	 * Divides the app's memory class, given in megabytes, by fraction. A class of 64 with fraction
	 * 8 gives 64*1024*1024/8 = 8,388,608 bytes.
	 */
	public static int getCacheSize(Context context, int fraction) {
		int memClass = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass();
		return memClass * 1024 * 1024 / fraction;
	}
	
	public static void purge() {
		_instance.evictAll();
	}
	
	public static GlobalImageCache getInstance() {
		return _instance;
	}

	private GlobalImageCache(int maxSize) {
		super(maxSize);
	}
	
	@Override
	protected int sizeOf(Object key, ImageCache value) {
		return (value.bitmap.getRowBytes() * value.bitmap.getHeight());
	}
	
	/**
	 * Counts entries, not bytes, by taking the size of a snapshot copy.
	 */
	public int cacheCount() {
		return this.snapshot().size();
	}
	
	public static class ImageCache {
		public int width;
		public Bitmap bitmap;
		public ImageCache(Bitmap bitmap) {
			this.width = bitmap.getWidth();
			this.bitmap = bitmap;
		}
		public String toString() {
			return Integer.toHexString(hashCode());
		}
	}
}
