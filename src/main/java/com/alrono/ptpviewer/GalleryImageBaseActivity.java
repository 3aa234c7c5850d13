/*
 * Base activity for gallery screens: it asks for confirmation of delete, download and reconnect
 * through dialogs, downloads a queue of camera images and videos one entry at a time, and reacts
 * to camera events and Wi-Fi loss. setupDownload fills the queue, and each downloadNext call
 * starts the current entry and moves past it; the callbacks that follow a finished entry are meant
 * to call it again. Per-dialog flags are set when a dialog is built or shown and are read by
 * onClick to close the right one on cancel. The Wi-Fi receiver and the PTP event listener are
 * attached in onResume and detached in onPause.
 */
package com.alrono.ptpviewer;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrono.config.Config;
import com.alrono.config.GlobalConfig;
import com.alrono.ptp.ImageRef;
import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask;
import com.alrono.ptp.PtpProtocol;
import com.alrono.util.ImageLoaderTask;
import com.alrono.util.Util;
import com.beldavex.ExtendedActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GalleryImageBaseActivity extends ExtendedActivity
	implements View.OnClickListener, DialogInterface.OnCancelListener, OnResultListener<Object>,
	ImageLoaderTask.ImageDisplayedListener, PtpProtocol.EventListener {

	/**
	 * Dialog ids handled here; any id the superclass does not build goes through the switch in
	 * onCreateDialog.
	 */
	static final int DIALOG_DELETE = 0;
	static final int DIALOG_FAILED = 1;
	static final int DIALOG_DOWNLOAD = 2;

	/**
	 * Each flag marks its dialog as open and is cleared in onClick on cancel; onClick checks
	 * delete first, then download, then failed.
	 */
	boolean deleteDialog;
	boolean connectFailedDialog;
	boolean downloadDialog;

	ImageButton btnDownload;
	ImageButton btnMultiselDel;

	/**
	 * Download queue state: curDownload is the index of the next entry, and downloadCount counts
	 * only transfers that actually started, not skipped entries.
	 */
	boolean isDownloading;
	ImageRef[] downloadList;
	int curDownload;
	int downloadCount;
	PtpProtocol ptp;
	ImageRef curDownloadImgRef;
	BroadcastReceiver wifiChangeReceiver;
	/**
	 * True from the start of a video retrieval until the next downloadNext call, which then adds
	 * that video to the media store.
	 */
	final AtomicBoolean downloadingVideo = new AtomicBoolean();

	protected abstract String getDeleteMsg();
	protected abstract String getDownloadMsg();

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		ptp = app.getPtpProtocol();

		// Only a DISCONNECTED detailed state shows the no-Wi-Fi dialog; other network state
		// changes are ignored.
		wifiChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
					NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
					NetworkInfo.DetailedState state = info.getDetailedState();
					if (state == NetworkInfo.DetailedState.DISCONNECTED) {
						showDialog(DIALOG_TIMEOUT_NOWIFI);
					}
				}
			}
		};
	}

	@Override
	public void onInitUI() {
		super.onInitUI();
		btnMultiselDel = (ImageButton) findViewById(R.id.gal_mutisel);
		btnMultiselDel.setOnClickListener(this);
		btnDownload = (ImageButton) findViewById(R.id.gal_download);
		btnDownload.setOnClickListener(this);
	}

	@Override
	public void onInitOrientationUI(Configuration newConfig) {

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The superclass gets the first chance at every id, and an id neither side knows throws
		// IllegalArgumentException.
		Dialog dialog = super.onCreateDialog(id);
		if (dialog == null) {
			switch (id) {
			case DIALOG_DELETE:
				deleteDialog = true;
				dialog = createDialog(getDeleteMsg(), R.string.gallery_delete, R.string.gallery_cancel);
				break;
			case DIALOG_FAILED:
				connectFailedDialog = true;
				dialog = createDialog(getString(R.string.dialog_failed), R.string.dialog_reconnect, R.string.gallery_cancel);
				break;
			case DIALOG_DOWNLOAD:
				downloadDialog = true;
				dialog = createDialog(getDownloadMsg(), R.string.gallery_download, R.string.gallery_cancel);
				break;
			default:
				throw new IllegalArgumentException();
			}
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Managed dialogs are created once and then reused, so the message text and button tags
		// are set again here each time the dialog is shown.
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case DIALOG_DELETE:
			deleteDialog = true;
			((TextView) dialog.findViewById(R.id.dialog_msg)).setText(getDeleteMsg());
			btnConfirm = (Button) dialog.findViewById(R.id.dialog_confirm);
			btnConfirm.setTag("confirm");
			btnCancel = (Button) dialog.findViewById(R.id.dialog_cancel);
			btnCancel.setTag("cancel");
			break;
		case DIALOG_FAILED:
			connectFailedDialog = true;
			break;
		case DIALOG_DOWNLOAD:
			downloadDialog = true;
			((TextView) dialog.findViewById(R.id.dialog_msg)).setText(getDownloadMsg());
			btnConfirm = (Button) dialog.findViewById(R.id.dialog_confirm);
			btnConfirm.setTag("confirm");
			btnCancel = (Button) dialog.findViewById(R.id.dialog_cancel);
			btnCancel.setTag("cancel");
			break;
		}
	}

	/**
	 * Must run before the first downloadNext; it resets both counters and replaces any earlier
	 * queue.
	 */
	void setupDownload(ImageRef[] imgRefs) {
		isDownloading = true;
		curDownload = 0;
		downloadCount = 0;
		downloadList = imgRefs;
	}

	/**
	 * @return true if has next
	 */
	boolean downloadNext() {
		// notify last downloading video
		if (downloadingVideo.get()) {
			// Adds the previously retrieved video to the media store only if its file now exists,
			// with an empty title and the file's absolute path.
			File dest = PtpViewerApplication.getDcimSourceFile(curDownloadImgRef, false);
			if (dest != null && dest.exists()) {
				final File srcFile = PtpViewerApplication.getDcimSourceFile(curDownloadImgRef, false);
				if (srcFile.exists()) {
					ContentValues value = new ContentValues(2);
					value.put(MediaStore.Video.Media.TITLE, "");
					value.put(MediaStore.Video.Media.DATA, srcFile.getAbsolutePath());
					getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, value);
				}
			}
		}
		// Cleared right away so the same video is not added to the media store twice.
		downloadingVideo.set(false);

		// Returns false once the queue is missing or used up; for a queue of 3, the fourth call
		// sees curDownload == 3 and stops.
		if (downloadList == null || curDownload >= downloadList.length) {
			return false;
		}

		// Images go through ImageLoaderTask, which saves to the DCIM file, moves the cache copy
		// and adds the result to the gallery.
		if (downloadList[curDownload].isImage()) {
			ImageLoaderTask.Options options = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_CAMERA);
			options.cameraImageRef = downloadList[curDownload];
			options.cameraAct = this;
			options.cameraListener = this;
			options.pureDownload = true;
			options.moveCache = true;
			options.addToGallery = true;
			options.contentResolver = getContentResolver();
			options.ptp = ptp;
			options.srcFile = PtpViewerApplication.getDcimSourceFile(downloadList[curDownload], false);
			options.cameraSecFile = PtpViewerApplication.getCacheSourceFile(downloadList[curDownload], false);
			setProgressIndeterminate();
			ImageLoaderTask task = new ImageLoaderTask(options, this);
			if (task.shouldExecute()) {
				if (task.hasEnoughSpace()) {
					task.execute();
					downloadCount++;
				} else {
					// Without enough space the progress dialog is replaced by an info message, and
					// the queue still moves past this entry.
					dismissDialog(DIALOG_PROGRESS);
					showInfoButton(R.string.dialog_not_enough_space);
				}
			} else {
				// nothing to download, let the displayed callback continue
				onImageDisplayed(null);
			}
		} else {
			ImageRef ir = downloadList[curDownload];
			File file = PtpViewerApplication.getDcimSourceFile(ir, false);
			// Videos go through the PTP session directly instead of the image loader.
			if (shouldDownloadVideo(ir, file)) {
				// Refuses a video unless it leaves 1048576 bytes (1 MiB) free. Example: 10 MiB
				// free lets a video of up to 9 MiB through.
				if (ir.getSize() + 1048576L > Util.getAvailableSpace()) {
					dismissDialog(DIALOG_PROGRESS);
					showInfoButton(R.string.dialog_not_enough_space);
					// continue to download next
					curDownload++;
					downloadNext();
					return true;
				}
				// Progress runs from 0 to the video's byte size; the ref is kept so the next
				// downloadNext call can add the finished file to the media store.
				ptp.retrieveVideo(this, this, this, this, ir, file, true, GlobalConfig.WATCHDOG_TIMEOUT);
				setProgressDeterminate(0, ir.getSize());
				downloadCount++;
				curDownloadImgRef = ir;
				downloadingVideo.set(true);
				onDownloadVideo();
			} else {
				// nothing to download, let the displayed callback continue
				onImageDisplayed(null);
			}
		}
		curDownload++;

		return true;
	}

	/**
	 * for subclass
	 */
	void onDownloadVideo() {
	}

	/**
	 * @return true if the video is not exists in local or the file is partial
	 */
	private boolean shouldDownloadVideo(ImageRef ir, File file) {
		// Also true for a partial file: a local length of 5000000 against a size of 5242880 makes
		// the video download again.
		return (!file.exists() || file.length() != ir.getSize());
	}

	/**
	 * Can be called from any thread; dismissDialog throws IllegalArgumentException when no
	 * progress dialog was shown, so that case is caught before the message appears.
	 */
	void handleDownloaded(final String msg) {
		isDownloading = false;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					dismissDialog(DIALOG_PROGRESS);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				showInfoButton(msg);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The superclass always handles the click; only while the watchdog has not timed out is a
		// cancel click also used to close this class's dialogs.
		if (watchdogTimedOut.get()) {
			super.onClick(v);
		} else {
			super.onClick(v);
			if (isCancelButton(v)) {
				if (deleteDialog) {
					dismissDialog(DIALOG_DELETE);
					deleteDialog = false;
				} else if (downloadDialog) {
					dismissDialog(DIALOG_DOWNLOAD);
					downloadDialog = false;
				} else if (connectFailedDialog) {
					dismissDialog(DIALOG_FAILED);
					connectFailedDialog = false;
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the register and setEventListener calls in onResume.
		unregisterReceiver(wifiChangeReceiver);
		ptp.removeEventListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		ptp.setEventListener(this);
		// The receiver is still registered after finish() so that the unregister in onPause has a
		// match.
		if (PtpViewerApplication.getInstance().isExiting()) {
			Log.i("GalleryImageBaseActivity", "onResume: " + PtpViewerApplication.getInstance().isExiting());
			finish();
		}
		IntentFilter wifiFilter = new IntentFilter();
		wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		registerReceiver(wifiChangeReceiver, wifiFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the GalleryActivity subclass, and only when NO_STREAMING is set, ends the PTP
		// session on destroy.
		if ((this instanceof GalleryActivity)) {
			if (Config.NO_STREAMING) {
				ptp.exit(this, null, toRestart());
			}
		}
	}

	@Override
	public void onSucceeded(int type, int id, Object result) {
		// Only a successful connect needs handling here, by removing the progress dialog.
		switch (id) {
		case ProtocolTask.ID_CONNECT:
			dismissDialog(DIALOG_PROGRESS);
			break;
		}
	}

	@Override
	public void onFailed(int type, int id, String msg) {
		switch (id) {
		case ProtocolTask.ID_CONNECT:
		// A failed connect or config replaces the progress dialog with the reconnect prompt.
		case ProtocolTask.ID_CONFIG:
			try {
				dismissDialog(DIALOG_PROGRESS);
			} catch(IllegalArgumentException e) {
				e.printStackTrace();
			}
			showDialog(DIALOG_FAILED);
			break;
		}
	}

	/**
	 * The camera event handlers below that have empty bodies do nothing for gallery screens.
	 */
	@Override
	public void updateStorage(long freeImgs, long freeKb, int freeRecordSec) {
	}

	@Override
	public void onFormatted() {
	}

	@Override
	public void onTimedOut() {
		showDialog(DIALOG_TIMEOUT_NOWIFI);
	}

	@Override
	public void onCaptureCompleted() {
	}

	@Override
	public void onFolderAdded() {
	}

	@Override
	public void onFileAdded() {
	}

	@Override
	public void onUnknown() {
	}

	@Override
	public void onRecordingStopped() {
	}

	@Override
	public void updateStorageStatus(boolean storageAvailable) {
		// Kept in application state so other screens can read it.
		app.storageAvailable.set(storageAvailable);
	}

	@Override
	public void updateCardInfo(long code, int param) {
		// The event code is cast to int before the switch; codes not listed are ignored.
		switch((int) code) {
		case 14081: // card inserted
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					app.cardOut.set(false);
					showInfoButton(R.string.dialog_card_inserted);
				}
			});
			break;
		case 14082: // card removed
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					app.cardOut.set(true);
					showInfoButton(R.string.dialog_card_removed);
				}
			});
			break;
		case 14095: // card error
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showInfoButton(R.string.dialog_card_error);
				}
			});
			// Set on the calling thread right away, while the message itself is posted to the UI
			// thread.
			app.cardError.set(true);
			break;
		case 14337: // battery level
			// Stored without any UI change.
			app.battery.set(param);
			break;
		case 57345: // camera requests exit
			// Marks the whole app as exiting, so any gallery activity resumed later finishes
			// itself in onResume.
			app.setExiting(true);
			finish();
			break;
		}
	}

	@Override
	public void onTimelapseTerminated() {
	}

	@Override
	public void onTimelapseStarted() {
	}

	@Override
	public void onTimelapseStopped() {
	}

	@Override
	public void onContinuousCaptureStopped() {
	}
}
