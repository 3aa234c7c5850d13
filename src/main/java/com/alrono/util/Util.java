package com.alrono.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class Util {

	/**
	 * Free bytes on the external storage, where downloads and the cache go.
	 */
	public static long getAvailableSpace() {
		return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
	}

	/**
	 * Bytes of the files directly in dir; sub-folders are not counted, and a missing dir gives 0.
	 */
	public static long getTotalSize(File dir) {
		long total = 0;
		// listFiles gives null for a non-directory or an I/O error, so such a dir counts as 0.
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile())
					total += f.length();
			}
		}
		return total;
	}
}
