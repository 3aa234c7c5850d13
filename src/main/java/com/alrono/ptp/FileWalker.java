/*
 * Lists the files under the camera's folder tree through gphoto2 and turns each into an ImageRef,
 * which is added to the protocol's image adapter when addToList is set. onRun clears the adapter
 * list, then walkFolder starts at "/" and descends into each subfolder before listing that
 * subfolder's own files, so deeper folders are registered first. The camera, context and one
 * camera list are fetched once per run and shared by every level of the recursion. start() makes
 * the walker its own result listener and submits it, and results go on to the activity.
 */
package com.alrono.ptp;

import android.util.Log;

import com.alrono.config.GlobalConfig;
import com.alrono.ptpviewer.CameraImageAdapter;
import com.alrono.ptpviewer.PtpViewerApplication;
import com.beldavex.ExtendedActivity;

import java.util.concurrent.Future;

import swig.org.gphoto2.CameraFileInfo;
import swig.org.gphoto2.SWIGTYPE_p__CameraList;
import swig.org.gphoto2.SWIGTYPE_p_p__CameraFile;
import swig.org.gphoto2.SWIGTYPE_p_p__CameraList;
import swig.org.gphoto2.SWIGTYPE_p_p_char;
import swig.org.gphoto2._Camera;
import swig.org.gphoto2._GPContext;
import swig.org.gphoto2.gphoto2;

public class FileWalker extends ProtocolTask implements OnResultListener {

	/**
	 * Walk phase: 0 before the walk and 1 after it; only 0 does any work, so a second onRun on the
	 * same instance just clears the list.
	 */
	private int state;
	/**
	 * Entry count of the folder registered last; each registerFiles call overwrites it.
	 */
	private int fileCount;
	private boolean completed;
	/**
	 * When true, each subfolder step first sleeps 16 ms.
	 */
	private final boolean wait;
	private final boolean addToList;
	private _Camera cam;
	/**
	 * One list reused by all recursion levels, so its content belongs to whichever folder was
	 * listed last.
	 */
	private SWIGTYPE_p__CameraList cameraList;
	private _GPContext gpContext;
	private final ExtendedActivity act;

	public FileWalker(ExtendedActivity act, OnPtpTimedOutListener timeoutListener, boolean wait, boolean addToList) {
		// Unique traverse task with results on the UI thread and a two minute watchdog.
		super(act, timeoutListener, ProtocolTask.ID_TRAVERSE, true, true, GlobalConfig.WATCHDOG_TIMEOUT_FILEWALKER);
		this.act = act;

		this.wait = wait;
		this.addToList = addToList;
	}

	@Override
	public void onRun() {
		Log.i("FileWalker", "File Walker START: " + CameraImageAdapter.getImageList().size() + " files");
		gpContext = PtpViewerApplication.getInstance().getPtpProtocol().getContext();
		cam = PtpViewerApplication.getInstance().getPtpProtocol().getCamera();
		cameraList = PtpViewerApplication.getInstance().getPtpProtocol().getNewCameraList();

		// A task canceled before it runs leaves the list untouched and reports nothing.
		if (!isCanceled.get()) {
			CameraImageAdapter.clear();
			switch (state) {
				case 0: // Walk folder
					walkFolder("/");
					// A cancel during the walk still returns here normally, so success is reported
					// and completed is set for a partial list.
					onSucceed(null);
					completed = true;
					state = 1;
			}
			Log.i("FileWalker", "File Walker END: " + CameraImageAdapter.getImageList().size() + " files");
		}
	}

	/**
	 * Results reach the activity through this walker's onSucceeded and onFailed; the returned
	 * Future comes from the application's submitTask.
	 */
	public Future start() {
		setOnResultListener(this);
		return act.getPtpApplication().submitTask(this);
	}

	private void walkFolder(String dir) {

		// Each level gets its own folder list, freed at the end of this call, because the caller
		// is still reading its own.
		SWIGTYPE_p_p__CameraList ppFolderList = gphoto2.create_null_p_p__CameraList();
		gphoto2.gp_list_new(ppFolderList);
		SWIGTYPE_p__CameraList folderList = gphoto2.dereference_p_p__CameraList(ppFolderList);

		int result = gphoto2.gp_camera_folder_list_folders(cam, dir, folderList, gpContext);
		// A negative gphoto2 code ends the whole walk; ProtocolTask.run reports it as a failure
		// and rethrows.
		if (result < 0) {
			throw new IllegalStateException("gphoto2.gp_camera_folder_list_folders=" + result);
		}

		// One name holder is reused for every entry of this level.
		SWIGTYPE_p_p_char ppName = gphoto2.create_null_p_p__char();

		// Read sub folders
		int n = gphoto2.gp_list_count(folderList);
		Log.e(getClass().getSimpleName(), "walkFolder: folder = " + dir + ", " + "list folders result = " + result + ", count=" + n);
		// A cancel ends the walk here or inside the loop, and the frees at the end still run.
		if (isCanceled.get())
			n = 0;
		if (n != 0) {

			for (int i = 0; i < n; i++) {
				if (wait) {
					try {
						Thread.sleep(16);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				// Checked before entries 0, 10, 20 and so on, so with n = 25 a cancel is noticed
				// up to ten entries late.
				if (i % 10 == 0 && isCanceled.get())
					break;

				gphoto2.gp_list_get_name(folderList, i, ppName); // This call returns a pointer. Use this method to dereference it.
				String folderName = gphoto2.dereference_p_p__char(ppName);

				String checkFolder;
				// Joins without a double slash: "/" with "DCIM" gives "/DCIM", and "/DCIM" with
				// "A" gives "/DCIM/A".
				if (dir.equals("/")) {
					checkFolder = dir + folderName;
				} else {
					checkFolder = dir + "/" + folderName;
				}

				// This first listing only tests the folder; a negative result skips the descent
				// but not the second listing below, which throws if it also fails.
				result = gphoto2.gp_camera_folder_list_files(cam, checkFolder, cameraList, gpContext);
				Log.e(getClass().getSimpleName(), i + ": gp_camera_folder_list_folders: folder = " + checkFolder + ", result = " + result);
				if (result >= 0) // Traverse sub folder recursively, before registering the files of this folder
					walkFolder(checkFolder);

				// The recursion reuses cameraList, so list this folder's files again
				result = gphoto2.gp_camera_folder_list_files(cam, checkFolder, cameraList, gpContext);
				if (result < 0) {
					throw new IllegalStateException("gphoto2.gp_camera_folder_list_folders=" + result);
				}
				registerFiles(cameraList, checkFolder);
			}
		}
		gphoto2.delete_p_p__char(ppName);
		gphoto2.gp_list_free(folderList);
		gphoto2.delete_p_p__CameraList(ppFolderList);
	}

	private void registerFiles(SWIGTYPE_p__CameraList cameraList, String folder) {

		SWIGTYPE_p_p_char ppName = gphoto2.create_null_p_p__char();

		// Taken from the list just filled for this folder, before anything else reuses it.
		fileCount = gphoto2.gp_list_count(cameraList);

		SWIGTYPE_p_p__CameraFile ppCameraFile = gphoto2.create_null_p_p__CameraFile();
		gphoto2.gp_file_new(ppCameraFile);
		long start = System.currentTimeMillis();
		for (int i = 0; i < fileCount; i++) {
			// Cancellation is checked every 10 files; the frees below still run.
			if (i % 10 == 0 && isCanceled.get())
				break;

			CameraFileInfo cameraFileInfo = new CameraFileInfo();
			gphoto2.gp_list_get_name(cameraList, i, ppName); // This call returns a pointer.Use this method to dereference it.
			String name = gphoto2.dereference_p_p__char(ppName);

			// Each file gets its own CameraFileInfo, which the new ImageRef keeps for its sizes,
			// type and time.
			gphoto2.gp_camera_file_get_info(cam, folder, name, cameraFileInfo, gpContext);

			// Logs the time taken by each block of 100 lookups, at i = 99, 199 and so on.
			if (i % 100 == 99) {
				Log.e("", ">> 100 files info time=" + (System.currentTimeMillis() - start));
				start = System.currentTimeMillis();
			}
			ImageRef ir = new ImageRef(folder, name, cameraFileInfo);
			if (addToList) {
				PtpViewerApplication.getInstance().getPtpProtocol().getImageAdapter().add(ir);
			}

		}

		gphoto2.gp_file_unref(gphoto2.dereference_p_p__CameraFile(ppCameraFile));
		gphoto2.delete_p_p__CameraFile(ppCameraFile);
		gphoto2.delete_p_p__char(ppName);
	}

	/**
	 * True once a walk ended without an exception, canceled or not; it stays false if the walk
	 * threw.
	 */
	public boolean isCompleted() {
		return completed;
	}

	/**
	 * Both callbacks pass type, id and result straight on to the activity.
	 */
	@Override
	public void onSucceeded(int type, int id, Object result) {
		act.onSucceeded(type, id, result);
	}

	@Override
	public void onFailed(int type, int id, String failure) {
		act.onFailed(type, id, failure);
	}
}
