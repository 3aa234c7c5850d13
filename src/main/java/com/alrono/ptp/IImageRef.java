/*
 * Read-only view of one camera file: its location, sizes, preview name, type and time.
 */
package com.alrono.ptp;

/**
 * Interface of image reference
 */
public interface IImageRef {

	String getSrcFolder();

	String getSrcFileName();

	String getSrcPath();

	long getPreviewSize();

	long getSize();

	String getPreviewFileName();

	String getFileName();

	boolean isImage();

	long getModifiedTime();
}
