/*
 * Fetches one video from a camera over PTP into a local file, or reuses a local copy whose length
 * equals the camera's reported size, and reports the outcome to a VideoDownloadedListener. The
 * constructor picks a free file name and registers a key in a static set shared by all tasks; a
 * second task built for the same key is marked completed and reports success at once, and
 * shouldExecute then returns false. doInBackground starts the retrieval through PtpProtocol, takes
 * the bytes stored by onSucceeded and writes them out, while onCancelled and the failure paths
 * drop the key and report cancellation. Pure downloads, which include every task built without a
 * filename, stop once the file is in place.
 */
package com.alrono.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.util.Log;

import com.alrono.config.Configurator;
import com.alrono.config.GlobalConfig;
import com.alrono.download.OnDownloaded;
import com.alrono.ptp.ImageRef;
import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask;
import com.alrono.ptp.PtpProtocol;
import com.alrono.ptpviewer.PtpViewerApplication;
import com.beldavex.ExtendedActivity;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class VideoDownloaderTask extends ModifiedAsyncTask<Void, Void, Void> implements OnDownloaded, OnResultListener {
	private final Options options;
	private VideoDownloadedListener listener;
	private String filename;
	private Future future;
	private byte[] cameraData;
	private DataOutputStream dout;
	/**
	 * Holds keys of downloads that are running or have succeeded; cancel and failure paths remove
	 * a key but success leaves it, so until purgeWorkingHash runs, a new task for the same key
	 * completes at once. It is synchronized because constructors and background threads both
	 * change it.
	 */
	private static final Set<String> workingHash = Collections.synchronizedSet(new HashSet<String>());
	/**
	 * Built from the filename's hashCode and srcFile as passed in, before any renaming, giving for
	 * example "12345_/dir/clip.mp4"; it stays null when filename is null.
	 */
	private String targetHash;
	private boolean completed;
	/**
	 * Set to 1 in onPreExecute and raised to 2 by a successful onPostExecute for a non-pure
	 * download.
	 */
	private int completion;
	private RuntimeException failTrace;
	private IllegalStateException traceException;
	public static final int FAIL_SPACE=1;
	public static final int FAIL_GENERIC=2;
	public static final int FAIL_CANCELED=3;
	private static Configurator _config;

	public static void setConfigurator(Configurator config) {
		_config = config;
	}
	public static void purgeWorkingHash() {
		workingHash.clear();
	}


	/**
	 * Settings filled in by the caller; srcFile may be replaced by the constructor with a numbered
	 * name, and cameraVideoRef supplies the size used for file matching, the timeout and the space
	 * checks.
	 */
	public static class Options {
		public ProtocolTask.OnPtpTimedOutListener cameraListener;

		public ExtendedActivity cameraAct;

		public PtpProtocol ptp;

		public File srcFile;

		public File cameraSecFile;

		public ImageRef cameraVideoRef;

		public String srcUrl;
		public ContentResolver contentResolver;
		public boolean moveCache;
		public boolean pureDownload;

		public int type;

		public Options(int imageType) {
			type = imageType;
		}
	}

	public interface VideoDownloadedListener {
		public void onVideoDownloaded(String filename);
		public void onVideoDownloadCanceled(String filename);
	}

	/**
	 * Creates a new VideoDownloaderTask object for a pure download.
	 * 
	 * @param options
	 *            - the download options.
	 * @param l
	 *            - the object to be informed when the download is completed.
	 */
	public VideoDownloaderTask(Options options, VideoDownloadedListener l) {
		this(null, options, l);
	}

	/**
	 * Creates a new VideoDownloaderTask object without a listener.
	 * 
	 * @param filename
	 * @param options
	 *            - the download options.
	 */
	public VideoDownloaderTask(String filename, Options options) {
		this(filename, options, null);
	}

	/**
	 * Creates a new VideoDownloaderTask object.
	 * 
	 * @param filename
	 * @param options
	 *            - the download options.
	 * @param l
	 *            - the object to be informed when the download is completed.
	 */
	public VideoDownloaderTask(String filename, Options options, VideoDownloadedListener l) {
		this.filename = filename;
		if (this.filename != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(this.filename.hashCode());
			sb.append("_");
			sb.append(options.srcFile);
			this.targetHash = sb.toString();
		}
		this.options = options;
		this.listener = l;
		// A task without a filename gets no key, so duplicate detection is skipped for it.
		if (filename == null) options.pureDownload = true;


		if (this.options.srcFile.exists() && this.options.srcFile.length() > 0) {
			// Example: if /dir/clip.mp4 exists with a length other than the camera size, srcFile
			// becomes /dir/clip(2).mp4, then clip(3).mp4 and so on until a name is free; an
			// existing file of the same size is kept for reuse in doInBackground.
			if (this.options.cameraVideoRef.getSize() != this.options.srcFile.length()) {// existing file differs from the camera's, pick a free numbered name
				String firstPart = this.options.srcFile.getAbsolutePath();
				int extIndex = firstPart.lastIndexOf(".");
				String secondPart = firstPart.substring(extIndex);
				firstPart = firstPart.substring(0, extIndex);
				int cnt = 2;
				do {
					this.options.srcFile = new File(firstPart + "(" + cnt + ")" + secondPart);
					cnt++;
				}
				while (this.options.srcFile.exists());
			}
		}

		if (!completed && this.filename != null) {
			// The duplicate is reported on the constructing thread, before the task is ever
			// executed.
			if (workingHash.contains(targetHash)) {
				if (l != null) l.onVideoDownloaded(this.filename);
				completed = true;
				return;
			}
			workingHash.add(targetHash);
		}
	}

	/**
	 * True when the video is smaller than the free space; isNotEnoughSpace below returns the
	 * opposite comparison.
	 */
	public boolean hasEnoughSpace() {
		return options.cameraVideoRef.getSize() < Util.getAvailableSpace();
	}

	public boolean shouldExecute() {
		return !completed;
	}

	public void setListener(VideoDownloadedListener l) {
		listener = l;
	}

	public boolean isCompleted() {
		return completed;
	}

	@Override
	protected void onPreExecute() {
		if (!completed && !isCancelled()) 
			synchronized (this) {
				completion = 1;
			} 
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs the download one step below normal thread priority.
		Thread.currentThread().setPriority(Thread.NORM_PRIORITY-1);
		try {
			if (!completed && !isCancelled()) {
				if (checkIsCanceled()) return null;

				File fileFound = null;

				// Only an exact length match counts as reusable, and srcFile is checked before
				// cameraSecFile; an empty or partial file leads to a new retrieval.
				if (options.srcFile != null && options.srcFile.exists() && options.srcFile.length() > 0 && options.srcFile.length() == options.cameraVideoRef.getSize() )
					fileFound = options.srcFile;
				else if (options.cameraSecFile != null && options.cameraSecFile.exists() && options.cameraSecFile.length() > 0 && options.cameraSecFile.length() == options.cameraVideoRef.getSize()) {
					fileFound = options.cameraSecFile;
				}

				Log.e(getClass().getSimpleName(), "fileFound="+fileFound);
				if (fileFound == null) {
					// Holds the request back while more than two PTP jobs are queued, polling
					// every 33 ms.
					while(PtpViewerApplication.getInstance().getPtpQueueSize() > 2) {
						Log.e(getClass().getSimpleName(), "PtpViewerApplication.getInstance().getPtpQueueSize() > 2="+(PtpViewerApplication.getInstance().getPtpQueueSize() > 2));
						try {Thread.sleep(33);} catch (InterruptedException ex) {}
					};

					if (checkIsCanceled()) return null;

					synchronized (this) {
						// The timeout is the expected transfer time in milliseconds, doubled, but
						// never below WATCHDOG_TIMEOUT: a size/ASSUMED_DOWNLOAD_SPEED of 5 gives
						// 5000, and 10000 is used if it exceeds the watchdog value. future is set
						// under the lock so that onCancelled sees it.
						int timeout = (int)(((options.cameraVideoRef.getSize()/GlobalConfig.ASSUMED_DOWNLOAD_SPEED)*1000));
						timeout = timeout * 2 > GlobalConfig.WATCHDOG_TIMEOUT ? timeout * 2 : GlobalConfig.WATCHDOG_TIMEOUT;
						future = options.ptp.retrieveFile(options.cameraAct, options.cameraListener, this, options.cameraVideoRef, false, true, timeout);
					}
					// Loops until the retrieval is done, with the camera bytes that onSucceeded
					// stores or without, or the wait is interrupted.
					while(cameraData == null && !future.isDone())
						try {
							// future.get blocks until the retrieval ends; an ExecutionException is
							// only printed before isDone is checked again, and an interrupt leaves
							// the loop at once, after which a null cameraData becomes the no-data
							// failure.
							future.get();
							Thread.sleep(33);
						} catch (InterruptedException ex) {break;} catch (ExecutionException e) {e.printStackTrace();};
						if (cameraData == null)
							throw new IllegalStateException("No data from the camera for " + options.srcFile);
						synchronized (this) {
							future = null;
						}

						try {
							// cameraData is written in full; an IOException is rethrown as
							// IllegalStateException so the outer catch records it.
							OutputStream os = new BufferedOutputStream(new FileOutputStream(options.srcFile));
							try {
								os.write(cameraData, 0, cameraData.length);
							} finally {
								os.close();
							}
							Log.w("ImageLoaderTask", "Cached ("+cameraData.length+") bytes to " + options.srcFile);
							// A pure download tells its listener here and clears it; onPostExecute
							// skips pure downloads in any case.
							if (options.pureDownload) {
								if (listener != null) {
									listener.onVideoDownloaded(filename);
									listener = null;
								}
								return null;
							}
						} catch (IOException e) {throw new IllegalStateException("Saving " + options.srcFile + " failed", e);}
				} else {
					if (options.moveCache) {
						Log.e("ImageLoaderTask", "Transfer file from cache to DCIM:"+fileFound);
						// A download fails when the file cannot be moved.
						if (fileFound.renameTo(options.srcFile))
							fileFound = options.srcFile;
						else if (options.pureDownload)
							throw new IllegalStateException("Moving " + fileFound + " failed");
					}
					if (options.pureDownload) {
						if (listener != null) {
							listener.onVideoDownloaded(filename);
							listener = null;
						}
						return null;
					}
					// A non-pure download points srcFile at the reused file, which stays
					// cameraSecFile when moveCache is off or the move failed.
					options.srcFile = fileFound;
				}

				// Clearing the listener after notifying means onPostExecute finds null and only
				// raises completion, unless setListener installed another listener in the
				// meantime.
				if (listener != null) {
					listener.onVideoDownloaded(filename);
					listener = null;
				}
			}
			else {
				workingHash.remove(targetHash);
				// Only a cancelled task reports onVideoDownloadCanceled here; a completed
				// duplicate has already reported success from its constructor.
				if (isCancelled()) {
					if (listener != null) {
						listener.onVideoDownloadCanceled(filename);
						listener = null;
					}
				}
			}
		} catch (RuntimeException re) {
			// Runtime failures are kept for getException rather than crashing the background
			// thread, and the listener learns of the failure, never of a download.
			failTrace = re;
			re.printStackTrace();
			workingHash.remove(targetHash);
			if (listener != null) {
				listener.onVideoDownloadCanceled(filename);
				listener = null;
			}
		}

		return null;
	}

	private static void addToGallery(Options opt) {
		File src = opt.srcFile;
		if (opt.cameraSecFile != null && opt.cameraSecFile.exists())
			src = opt.cameraSecFile;
		if (src != null && src.exists()) {
			File dst = PtpViewerApplication.getDcimSourceFile(opt.cameraVideoRef, false);
			if (dst.exists()) {
				ContentValues values = new ContentValues(3);
				values.put(MediaStore.Video.Media.TITLE, "");
				values.put(MediaStore.Video.Media.DATA, dst.getAbsolutePath()); 
				opt.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
			}
		}
	}


	/**
	 * Checked at each pause point: drops the key, tells the listener once and returns true so that
	 * doInBackground returns early.
	 */
	private boolean checkIsCanceled() {
		if (isCancelled()) {
			workingHash.remove(targetHash);
			if (listener != null) {
				listener.onVideoDownloadCanceled(filename);
				listener = null;
			}
			return true;
		}
		return false;
	}
	private Object getKey() {
		return options.srcFile;
	}

	@Override
	public void onCancelled(Void result) {
		// Dropping the key lets a later task fetch the same video again; cancel(false) cancels the
		// pending retrieval without interrupting its thread, and future is read under the same
		// lock doInBackground uses to set and clear it. A later callback then carries a null
		// filename.
		workingHash.remove(targetHash);
		synchronized (this) {
			if (future != null) {
				future.cancel(false);
			}
		}
		filename = null;
	}

	@Override
	public void dataDownloaded(byte[] buf, int len) throws IOException {
		dout.write(buf,0, len);
	}

	@Override
	protected void onPostExecute(Void result) {
		// Pure downloads and duplicates were already reported from the background thread or the
		// constructor, so they are skipped here.
		if (!completed && !options.pureDownload) {
			if (isCancelled()) {
				workingHash.remove(targetHash);
			} else {
				synchronized (this) {
					completion++;
				} 
				if (listener != null) {
					listener.onVideoDownloaded(filename);
				}
			}
		}
	}

	/**
	 * Returns the RuntimeException caught in doInBackground, or null when none occurred.
	 */
	public RuntimeException getException() {
		return failTrace;
	}

	/**
	 * When the size equals the free space, both this method and hasEnoughSpace return false.
	 */
	public boolean isNotEnoughSpace() {
		return options.cameraVideoRef.getSize() > Util.getAvailableSpace();
	}
	/**
	 * Stores the result delivered to this listener as the camera bytes; once it is non-null, the
	 * wait loop in doInBackground ends.
	 */
	@Override
	public void onSucceeded(int type, int id, Object result) {
		cameraData = (byte[])result;
	}

	/**
	 * Stores nothing, so unless onSucceeded has run, cameraData stays null and doInBackground ends
	 * with its no-data failure.
	 */
	@Override
	public void onFailed(int type, int id, String failureCode) {
		
	}
}
