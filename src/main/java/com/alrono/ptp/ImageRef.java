package com.alrono.ptp;

import swig.org.gphoto2.CameraFileInfo;
import swig.org.gphoto2.SWIGTYPE_p__CameraFile;
import swig.org.gphoto2.SWIGTYPE_p_p__CameraFile;
import swig.org.gphoto2.gphoto2;

/**
 * Record the file path for full size image and video and thumbnail image. The preview thumb name should always start with "thumb_".
 */
public class ImageRef implements IImageRef {
	private final String folder, name;
	private final String thumbName;
	final CameraFileInfo cameraFileInfo; // Basic info for this file

	public ImageRef(String folder, String name, CameraFileInfo cameraFileInfo) {
		this.folder = folder;
		this.name = name;
		this.cameraFileInfo = cameraFileInfo;
		String thumbBase = "thumb_" + name;
		// The size goes before the extension: "IMG1.JPG" of 2048 bytes gives
		// "thumb_IMG1_2048.JPG", and a name with no dot gives "thumb_NAME_2048".
		int idx = thumbBase.lastIndexOf(".");
		if (idx < 0)
			thumbName = thumbBase + "_" + getSize();
		else
			thumbName = thumbBase.substring(0, idx) + "_" + getSize() + thumbBase.substring(idx);
	}

	@Override
	public String getSrcFolder() {
		return folder;
	}

	@Override
	public String getSrcFileName() {
		return name;
	}

	@Override
	public String getSrcPath() {
		// Assumes folder has no trailing slash; a folder of "/" would give a double slash.
		return folder + "/" + name;
	}

	@Override
	public long getPreviewSize() {
		return cameraFileInfo.getPreview().getSize();
	}

	@Override
	public long getSize() {
		return cameraFileInfo.getFile().getSize();
	}

	@Override
	public String getPreviewFileName() {
		return thumbName;
	}

	@Override
	public String getFileName() {
		return name;
	}

	@Override
	public boolean isImage() {
		// Case insensitive match on the MIME type, so "IMAGE/JPEG" also counts as an image.
		return cameraFileInfo.getFile().getType().toLowerCase().contains("image/");
	}

	@Override
	public long getModifiedTime() {
		SWIGTYPE_p_p__CameraFile ppCameraFile = gphoto2.create_null_p_p__CameraFile();
		gphoto2.gp_file_new(ppCameraFile);
		SWIGTYPE_p__CameraFile cameraFile = gphoto2.dereference_p_p__CameraFile(ppCameraFile);
		// Creates a fresh empty camera file on every call, freed with its holder once read.
		int mtime = gphoto2.gp_file_get_mtime(cameraFile, cameraFileInfo.getFile().getMtime());
		gphoto2.gp_file_unref(cameraFile);
		gphoto2.delete_p_p__CameraFile(ppCameraFile);
		return mtime;
	}
}
