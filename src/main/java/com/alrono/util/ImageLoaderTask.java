/*
 * Loads one image from a media-store thumbnail, a local file, a URL saved to a file, or a camera
 * over PTP, and either shows it on an ImageView or only saves it (a pure download). The
 * constructor may finish the job at once: from GlobalImageCache, from a copy already on disk, or
 * because the same view and file are already loading. In those cases shouldExecute is false and
 * every lifecycle method returns early. doInBackground fetches, decodes with down-sampling, then
 * optionally crops, rotates and caches. onPostExecute and showBitmap put the result on the view.
 * The static workingHash holds a key per view and file while a load runs, and each exit path
 * removes it.
 */
package com.alrono.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.alrono.config.Configurator;
import com.alrono.config.ConfiguratorFactory;
import com.alrono.config.GlobalConfig;
import com.alrono.download.Downloader;
import com.alrono.download.OnDownloaded;
import com.alrono.ptp.ImageRef;
import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask;
import com.alrono.ptp.PtpProtocol;
import com.alrono.ptpviewer.PtpViewerApplication;
import com.alrono.util.GlobalImageCache.ImageCache;
import com.beldavex.ExtendedActivity;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The listener is nulled after most notifications, so a later path in the same task does not
 * notify it twice.
 */
public final class ImageLoaderTask extends ModifiedAsyncTask<Void, Void, Void> implements
		Animation.AnimationListener, OnDownloaded, OnResultListener {
	public static final int FAIL_SPACE = 1;
	public static final int FAIL_GENERIC = 2;
	public static final int FAIL_CANCELED = 3;
	public static final int FAIL_ = 4;
	
	/**
	 * Separates camera thumbnail keys from full-image keys of the same camera file in getKey.
	 */
	private static final String	CAMERA_THUMB_PREFIX = "_thumb_";

	/**
	 * onImageDisplayed also reports a saved pure download, where the view is null.
	 */
	public interface ImageDisplayedListener {
		public void onImageDisplayed(ImageView targetView);
		public void onImageCanceled(ImageView targetView);
	}

	/**
	 * Keys are "<view hash>_<srcFile>". The set is synchronized because both the background thread
	 * and the UI thread remove keys.
	 */
	private static final Set<String> workingHash = Collections.synchronizedSet(new HashSet<String>());
	
	/**
	 * When unset, decodeFile fetches one from ConfiguratorFactory on first use.
	 */
	private static Configurator _config;
	
	public static void setConfigurator(Configurator config) {
		ImageLoaderTask._config = config;
	}

	private Bitmap bitmap;
	private ImageView targetView;
	private String targetHash;
	/**
	 * Changed by the task itself: the constructor sets pureDownload and the animation flags, and
	 * may change type and srcFile.
	 */
	private final Options options;
	/**
	 * Open only while a network Downloader runs; dataDownloaded writes into it.
	 */
	private DataOutputStream dout;
	/**
	 * Guarded by this, so onCancelled can cancel a PTP retrieval that doInBackground is waiting
	 * on.
	 */
	private Future future;
	/**
	 * Filled by onSucceeded from the PTP retrieval; the polling loop waits for it.
	 */
	private byte[] cameraData;
	
	/**
	 * Guarded by this. onPreExecute sets 1, and onPostExecute and the end of the pre-animation
	 * each add one; showBitmap acts from 2.
	 */
	private int completion;
	private Animation preAni;
	private Animation postAni;
	private ImageDisplayedListener	listener;
	/**
	 * Set when the constructor or a pure download has nothing left to do; the lifecycle methods
	 * then return early.
	 */
	private boolean completed;
	private IllegalStateException traceException;
	
	/**
	 * The RuntimeException caught in doInBackground, exposed by getException.
	 */
	private RuntimeException failTrace;
	
	/**
	 * Returns a new rotated bitmap. With a filtering matrix, createBitmap fits the rotated bounds,
	 * so 90 degrees turns 400x300 into 300x400.
	 */
	public static Bitmap rotate(Bitmap bitmap, int degree) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Matrix mtx = new Matrix();
		mtx.postRotate(degree);

		return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
	}
	
	/**
	 * Forgets every in-progress key, so new tasks for those views are not treated as duplicates.
	 */
	public static void purgeWorkingHash() {
		workingHash.clear();
	}
	
	public static class Options {
		public static final int	TYPE_MEDIA_THUMBNAIL = 0;
		public static final int	TYPE_FILE = 1;
		public static final int	TYPE_NETWORK = 2;
		public static final int	TYPE_CAMERA = 3;
		
		/**
		 * These match MediaStore's MINI_KIND and MICRO_KIND, passed on unchanged to getThumbnail.
		 */
		public static final int THUMBNAIL_MINI = 1;
		public static final int THUMBNAIL_MICRO = 3;
		
		public int type;
		public int id;
		public int thumbnailType;
		/**
		 * Decode bound in pixels for decodeFile's sampling; 0 disables sampling.
		 */
		public int maxSize;
		public int thumbnailSize;
		/**
		 * For media thumbnails, the shorter side is scaled to this; 0 leaves the size as is.
		 */
		public int minSize;
		public int preAniId;
		public int postAniId;
		public File srcFile;
		/**
		 * Second place searched for an existing camera copy; addToGallery prefers it when it
		 * exists.
		 */
		public File cameraSecFile;
		public String srcUrl;
		public ContentResolver contentResolver;
		public boolean thumbnail;
		public boolean rotationCorrection;
		public boolean cache;
		public boolean nativeAlloc;
		public boolean addToGallery;
		/**
		 * Moves a found copy to srcFile. With pureDownload, a copy found in the constructor
		 * finishes the task there.
		 */
		public boolean moveCache;
		private boolean doPostAni;
		private boolean doPreAni;
		/**
		 * Forced true when there is no target view: the image is saved, not shown.
		 */
		public boolean pureDownload;
		public ProtocolTask.OnPtpTimedOutListener cameraListener;
		public ExtendedActivity cameraAct;
		public ImageRef cameraImageRef;
		public PtpProtocol ptp;
		public boolean cameraThumbnail;
		
		/**
		 * Every other field keeps Java's default, so maxSize 0 means no sampling and the flags
		 * start false.
		 */
		public Options(int type) {
			this.type = type;
			this.thumbnailType = THUMBNAIL_MINI;
		}
	}

	/**
	 * No view, so the constructor turns this into a pure download.
	 */
	public ImageLoaderTask(Options options, ImageDisplayedListener listener) {
		this(null, options, listener);
	}

	public ImageLoaderTask(ImageView targetView, Options options) {
		this(targetView, options, null);
	}

	/**
	 * The order matters: the cache lookup first, then the check for an existing camera file, then
	 * the workingHash claim. The claim is skipped once completed is set.
	 */
	public ImageLoaderTask(ImageView targetView, Options options, ImageDisplayedListener listener) {
		this.targetView = targetView;
		if (targetView != null) {
			// Ties the duplicate guard to both the view instance and the source file.
			this.targetHash = targetView.hashCode() + "_" + options.srcFile;
		}
		this.options = options;
		this.listener = listener;

		// An animation id of 0 means no animation.
		options.doPreAni = options.preAniId > 0;
		options.doPostAni = options.postAniId > 0;
		if(targetView == null) {
			options.pureDownload = true;
		}
		
		// On a hit the bitmap is shown at once and the listener is told, using the same key that
		// doInBackground stores under.
		if(options.cache) {
			ImageCache imgCache = GlobalImageCache.getInstance().get(this.getKey());
			if(imgCache != null && (bitmap = imgCache.bitmap) != null) {
				targetView.setImageBitmap(bitmap);
				
				if( listener != null ) {
					listener.onImageDisplayed(targetView);
					listener = null;
				};
				
				// The task drops its reference; the cache keeps the bitmap.
				bitmap = null;
				completed = true;
			}
		}
		
		// Only camera and network sources reach the existing-file checks in the else branch.
		if ( options.type != Options.TYPE_CAMERA && options.type != Options.TYPE_NETWORK ) {
			if( (options.type == Options.TYPE_CAMERA || options.type == Options.TYPE_NETWORK)
					&& !PtpViewerApplication.getInstance().isConnected() && listener != null) {
				listener.onImageCanceled(targetView);
				listener = null;
			}
		} else {
			boolean cancel = false;
			if( options.type == Options.TYPE_CAMERA ) {
				if( options.cameraThumbnail ) {
					// cached thumbnail names end with "_<size>.<ext>"
					String targetName = options.srcFile.getName();
					int underscorePos = targetName.lastIndexOf("_"), dotPos = targetName.lastIndexOf(".");
					int size = -1;
					if( underscorePos != -1 && dotPos != -1 && dotPos > underscorePos ) {
						String sizeString = targetName.substring(underscorePos+1, dotPos);
						try {
							size = Integer.parseInt(sizeString);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					
					// A name without a number keeps size at -1, so the file counts as done only if
					// the reference reports that size.
					if( options.srcFile.exists() && size == options.cameraImageRef.getSize() ) {
						cancel = true;
					}
				} else {
					// A non-empty copy whose length equals the camera size is reused. Any other
					// copy is kept, and a free name is chosen instead.
					if( options.srcFile.exists() && options.srcFile.length() > 0 ) {
						long size = options.cameraImageRef.getSize();
						if( size == options.srcFile.length() ) {
							cancel = true;
						} else {
							// "/d/IMG.JPG" becomes "/d/IMG(2).JPG", then "(3)", and so on until no
							// file has that name.
							String path = options.srcFile.getAbsolutePath();
							int extnPos = path.lastIndexOf(".");
							String extn = path.substring(extnPos);
							String baseName = path.substring(0, extnPos);
							
							for(int i=2;true;i++) {
								String newName = baseName + "(" + i + ")" + extn;
								options.srcFile = new File(newName);
								if(!options.srcFile.exists()) break;
							}
						}
					}
				}
			}
			// The file on disk is then decoded as TYPE_FILE. A moving pure download has nothing
			// more to do.
			if(cancel) {
				if( options.moveCache && options.pureDownload ) {
					completed = true;
				}
				options.type = Options.TYPE_FILE;
			}
		}
		
		// A second task for the same view and file reports the image as displayed and stands down,
		// leaving the first task to finish.
		if(!completed && targetView != null) {
			if (workingHash.contains(targetHash)) {
				if(listener != null)
					listener.onImageDisplayed(targetView);
				completed = true;
			} else {
				workingHash.add(targetHash);
			}
		}
	}
	
	public boolean hasEnoughSpace() {
		// Camera downloads must leave 1 MB free; other types always pass.
		return options.type != Options.TYPE_CAMERA || options.cameraImageRef.getSize() + 1024 * 1024 < Util.getAvailableSpace();
	}
	
	/**
	 * Needs more than 1,048,576 bytes free, whatever the source type.
	 */
	public boolean hasEnoughThumbnailSpace() {
		return  (Util.getAvailableSpace()) > 1024 * 1024;
	}
	
	/**
	 * False after the constructor served the image, found a duplicate, or found the download
	 * already done.
	 */
	public boolean shouldExecute() {
		return !completed;
	}
	
	public void setListener(ImageDisplayedListener listener) {
		this.listener = listener;
	}
	
	public boolean isCompleted() { return this.completed; }
	
	@Override
	protected void onPreExecute() {
		if( completed ) return;
		
		if( isCancelled() ) return;
		
		synchronized(this) {
			completion = 1;
		}
		
		// Needs targetView when preAniId is positive; the animation's end counts toward
		// completion.
		if (options.doPreAni) {
			preAni = AnimationUtils.loadAnimation(targetView.getContext(), options.preAniId);
			preAni.setAnimationListener(this);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs one step below normal priority.
		Thread.currentThread().setPriority(Thread.NORM_PRIORITY - 1);
		
		try {
		if( !completed && !isCancelled() ) {
			if (options.type == Options.TYPE_MEDIA_THUMBNAIL) {
				bitmap = MediaStore.Images.Thumbnails.getThumbnail(options.contentResolver, options.id,
						options.thumbnailType, null);
				// The shorter side is scaled to minSize. For 320x240 with minSize 96, the scale is
				// 96/240 = 0.4, giving 128x96.
				if (bitmap != null && options.minSize != 0) {
					int size = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
					float scale = (float) options.minSize / (float) size;
					bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
							(int) (bitmap.getHeight() * scale), true);
				}
			} else if (options.type == Options.TYPE_FILE) {
				bitmap = decodeFile(options, targetView);
			} else if (options.type == Options.TYPE_NETWORK) {
				// Downloads only when the file is missing. The Downloader's callbacks go to
				// dataDownloaded, and IOExceptions are printed before the decode is tried.
				try {
					if (!options.srcFile.exists()) {
						Downloader downloader = new Downloader(this, new URL(options.srcUrl), true);
						dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(options.srcFile)));
						downloader.download();
						dout.close();
					}
					if( checkIsCanceled() ) return null;
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (options.srcFile.exists()) {
					bitmap = decodeFile(options, targetView);
				}
			} else if (options.type == Options.TYPE_CAMERA) {
				if( checkIsCanceled() ) return null;
				
				File fileFound = null;
				
				// A copy is reused only if its length equals the size the camera reports; srcFile
				// is tried before cameraSecFile.
				if(options.srcFile != null && options.srcFile.exists() && options.srcFile.length() > 0 && options.srcFile.length() == options.cameraImageRef.getSize()) {
					fileFound = options.srcFile;
				} else if (options.cameraSecFile != null && options.cameraSecFile.exists() && options.cameraSecFile.length()>0 && options.cameraSecFile.length() == options.cameraImageRef.getSize()) {
					fileFound = options.cameraSecFile;
				}
				if(fileFound == null) {
					// Waits in 33 ms steps while more than two PTP requests are queued.
					while(PtpViewerApplication.getInstance().getPtpQueueSize() > 2) {
						Log.e(this.getClass().getSimpleName(), "PtpViewerApplication.getInstance().getPtpQueueSize() > 2=" + (PtpViewerApplication.getInstance().getPtpQueueSize() > 2));
						try { Thread.sleep(33); } catch (InterruptedException e) { };
					}
					
					if( checkIsCanceled() ) return null;
					
					// Shares the lock with onCancelled. Either the cancel is seen here before
					// retrieveFile, or onCancelled finds the future and cancels it.
					synchronized(this) {
						int timeOut = GlobalConfig.WATCHDOG_TIMEOUT;
						if(!options.cameraThumbnail) {
							// Roughly one second per ASSUMED_DOWNLOAD_SPEED bytes, doubled, with the
							// watchdog's minute as floor; a 150 MB file gives 117 s, doubled to 234 s.
							timeOut = (int) (options.cameraImageRef.getSize() / GlobalConfig.ASSUMED_DOWNLOAD_SPEED * 1000);
							if (timeOut * 2 > GlobalConfig.WATCHDOG_TIMEOUT) {
								timeOut = timeOut * 2;
							} else {
								timeOut = GlobalConfig.WATCHDOG_TIMEOUT;
							}
						}
						if(completed || isCancelled()) {
							return null;
						}
						// This task is the result listener, so onSucceeded receives the file
						// bytes.
						future = options.ptp.retrieveFile(options.cameraAct, options.cameraListener, this, options.cameraImageRef, options.cameraThumbnail, true, timeOut);
					}

					// cameraData is set by onSucceeded; the loop ends once the retrieval is done,
					// with data or without, or the wait is interrupted.
					while(cameraData == null && !this.future.isDone()) {
						try {
							// get blocks until the retrieval finishes. An ExecutionException is
							// printed, and the loop then ends on isDone.
							this.future.get();
							Thread.sleep(33);
						} catch (InterruptedException e) {
							break;
						} catch (ExecutionException e) {
							e.printStackTrace();
						}
					}
					// Thrown to the catch at the end, which reports a cancel to the listener.
					if (cameraData == null)
						throw new IllegalStateException("No data from the camera for " + options.srcFile);

					synchronized(this) {
						future = null;
					}
					try {
						// The bytes are saved before decoding. A pure download stops once they are
						// written.
						OutputStream os = new BufferedOutputStream(new FileOutputStream(options.srcFile));
						try {
							os.write(cameraData, 0, cameraData.length);
						} finally {
							os.close();
						}
						Log.w("ImageLoaderTask", "Cached (" + cameraData.length + ") bytes to " + options.srcFile);
						if( options.pureDownload ) {
							if(listener != null) {
								listener.onImageDisplayed(targetView);
								listener = null;
							}
							if( options.addToGallery )
								addToGallery(options);
							return null;
						}						
					} catch (IOException e) {
						e.printStackTrace();
						// A download that was not saved has failed; a load still shows the image.
						if( options.pureDownload )
							throw new IllegalStateException("Saving " + options.srcFile + " failed", e);
					}
					// Decodes the bytes in memory rather than reading the file back.
					bitmap = decodeFile(options, targetView, cameraData);
				} else {
					if( options.moveCache ) {
						// The found file may be the secondary one; it is moved to srcFile when
						// moveCache is set. A download fails when it cannot be moved.
						if( fileFound.renameTo(options.srcFile) )
							fileFound = options.srcFile;
						else if( options.pureDownload )
							throw new IllegalStateException("Moving " + fileFound + " failed");
					}
					if( options.pureDownload ) {
						if(listener != null) {
							listener.onImageDisplayed(targetView);
							listener = null;
						}
						if( options.addToGallery )
							addToGallery(options);
						return null;
					}
					// srcFile is pointed at the found copy so that the rotation step reads that
					// copy's EXIF.
					options.srcFile = fileFound;
					bitmap = decodeFile(options, targetView);
				}
			}

			// extractThumbnail center-crops to a thumbnailSize square; the uncropped bitmap is
			// recycled.
			if (options.thumbnail) {
				Bitmap bm = ThumbnailUtils.extractThumbnail(bitmap, options.thumbnailSize, options.thumbnailSize);
				bitmap.recycle();
				bitmap = bm;
			}

			// EXIF orientation values 6, 8 and 3 call for 90, 270 and 180 degree rotations; any
			// other value leaves the bitmap as it is.
			if (options.rotationCorrection) {
				if (options.srcFile != null && options.srcFile.exists()) {
					ExifInterface exif;
					try {
						exif = new ExifInterface(options.srcFile.getAbsolutePath());
						Log.d(this.getClass().getSimpleName(), "exif orientation=" + exif.getAttribute(ExifInterface.TAG_ORIENTATION));
						if ("6".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
							bitmap = rotate(bitmap, 90);
						} else if ("8".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
							bitmap = rotate(bitmap, 270);
						} else if ("3".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
							bitmap = rotate(bitmap, 180);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}

			// Stored under getKey, the key the constructor looks up; cancelled loads are not
			// cached.
			if (options.cache && bitmap != null && !isCancelled()) {
				ImageCache imgCache = new ImageCache(bitmap);
				GlobalImageCache.getInstance().put(getKey(), imgCache);
			}
			// This runs on the background thread, before onPostExecute puts the bitmap on the
			// view.
			if( listener != null ) {
				listener.onImageDisplayed(targetView);
				listener = null;
			};
			if( options.addToGallery )
				addToGallery(options);
		} else {
			// Reached when the task was completed or cancelled before starting; only a cancel is
			// reported.
			workingHash.remove(targetHash);
			
			if( isCancelled() && listener != null ) {
				listener.onImageCanceled(targetView);
				listener = null;
			}
		}
		} catch (RuntimeException re) {
			// This also catches the IllegalStateExceptions thrown by decodeFile and the camera
			// path.
			failTrace = re;
			re.printStackTrace();
			// The listener learns of the failure, never of a display.
			workingHash.remove(targetHash);
			if( listener != null ) {
				listener.onImageCanceled(targetView);
				listener = null;
			}
		}

		return null;
	}

	/**
	 * Prefers an existing cameraSecFile and always registers the file as image/jpeg;
	 * options.contentResolver must be set.
	 */
	private static void addToGallery(Options options) {
		File actualFile = options.srcFile;
		File secondFile = options.cameraSecFile;
		if( secondFile != null && secondFile.exists() ) {
			actualFile = secondFile;
		}
		if( actualFile != null && actualFile.exists() ) {
			ContentValues values = new ContentValues();
	        values.put(Media.DATA, actualFile.getAbsolutePath());
	        values.put(Media.MIME_TYPE, "image/jpeg");
	        options.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, values);
		}
	}
	
	/**
	 * On cancel, releases the key, notifies the listener once, and returns true so the caller
	 * returns at once.
	 */
	private boolean checkIsCanceled() {
		if( isCancelled() ) {
			workingHash.remove(targetHash);
			
			if( listener != null ) {
				listener.onImageCanceled(targetView);
				listener = null;
			};
			return true;
		}
		return false;
	}
	
	/**
	 * The key is an Integer id for media thumbnails, a string for camera images, and the File
	 * otherwise. Folder "DCIM/100" and name "A.JPG" give "DCIM/100_thumb_A.JPG" for a thumbnail
	 * and "DCIM/100_A.JPG" for the full image, whatever srcFile was renamed to.
	 */
	private Object getKey() {
		return options.type == Options.TYPE_MEDIA_THUMBNAIL ? options.id:
				options.type == Options.TYPE_CAMERA ? options.cameraImageRef.getSrcFolder() + (options.cameraThumbnail ? CAMERA_THUMB_PREFIX : "_")+ options.cameraImageRef.getSrcFileName() : options.srcFile;
	}
	
	/**
	 * cancel(false) asks the PTP retrieval to stop without interrupting it, and the view reference
	 * is dropped.
	 */
	@Override
	public void onCancelled(Void result) {
		workingHash.remove(targetHash);
		synchronized(this) {
			if(future != null) future.cancel(false);
		}
		targetView = null;
	}

	@Override
	public void dataDownloaded(byte[] dataDownloaded, int readCount) throws IOException {
		// dout is the network load's file, open while its Downloader runs.
		dout.write(dataDownloaded, 0, readCount);
	}

	/**
	 * Pure downloads show nothing; a cancelled load drops its bitmap and releases its key.
	 */
	@Override
	protected void onPostExecute(Void result) {
		if( completed ) return;
		
		if( options.pureDownload ) return;
		
		if (isCancelled()) {
			workingHash.remove(targetHash);
			bitmap = null;
		} else {
			synchronized(this) {
				completion++;
			}
			showBitmap();
		}
	}

	/**
	 * The bitmap goes on the view only if the view's tag is still this task, so a view reused by a
	 * newer task is left alone. The key is released either way.
	 */
	private void showBitmap() {
		synchronized(this) {
			if(completion < 2) return;
		}
		
		if (!isCancelled() && targetView.getTag() == this) {
			targetView.setImageBitmap(bitmap);

			if (options.doPostAni) {
				targetView.clearAnimation();
				postAni = AnimationUtils.loadAnimation(targetView.getContext(), options.postAniId);
				postAni.setAnimationListener(this);
				targetView.startAnimation(postAni);
			}

			bitmap = null;

			workingHash.remove(targetHash);
		} else {
			workingHash.remove(targetHash);
		}
	}

	/**
	 * The end of the pre-animation counts toward completion; the end of the post-animation makes
	 * the view visible.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (preAni == animation) {
			synchronized(this) {
				completion++;
			}
			showBitmap();
			preAni = null;
			targetView.clearAnimation();
		} else if (postAni == animation) {
			postAni = null;
			targetView.clearAnimation();
			targetView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	private static Bitmap decodeFile(final Options options, final ImageView targetView) {
		return decodeFile(options, targetView, null);
	}

	/**
	 * Reads the bounds only, picks a power-of-two inSampleSize, then decodes for real, from the
	 * file or from buffer when one is given.
	 */
	private static Bitmap decodeFile(final Options options, final ImageView targetView, byte[] buffer) {
		Bitmap bitmap;
		try {
			boolean hdAccel = false;
			if( _config == null ) {
				_config = ConfiguratorFactory.getConfigurator();
			}
			
			if( targetView != null ) {
				hdAccel = _config.isHardwareAccelerated(targetView);
			}
			
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			if( buffer == null ) {
				try (FileInputStream in = new FileInputStream(options.srcFile)) {
					BitmapFactory.decodeStream(in, null, bounds);
				}
			} else {
				BitmapFactory.decodeByteArray(buffer, 0, buffer.length, bounds);
			}
			// Halves while either half-side is still at least maxSize, or while hardware
			// acceleration is on and a side exceeds 2048. For 4000x3000 with maxSize 1000, this
			// goes to 2000x1500, then 1000x750, and stops with scale 4.
			int scale = 1;
			int width = bounds.outWidth;
			int height = bounds.outHeight;
			while ((options.maxSize > 0)) {
				if( 	width / 2 >= options.maxSize 
						|| 
						height / 2 >= options.maxSize 
						|| 
						(hdAccel && (width > 2048 || height > 2048)) 
					) {
					width /= 2;
					height /= 2;
					scale *= 2;
				} else {
					break;
				}
			}
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = scale;
						
			// Asks for purgeable, input-shareable pixel memory.
			if (options.nativeAlloc) {
				decodeOptions.inPurgeable = true;
				decodeOptions.inInputShareable = true;

				// hidden field, only present on some platform versions
				try {
					Field field = decodeOptions.getClass().getField("inNativeAlloc");
					field.setBoolean(decodeOptions, true);
				} catch (IllegalArgumentException e) {
				} catch (SecurityException e) {
				} catch (IllegalAccessException e) {
				} catch (NoSuchFieldException e) {
				}
			}
			if( buffer == null ) {
				try (FileInputStream in = new FileInputStream(options.srcFile)) {
					bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
				}
			} else {
				bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, decodeOptions);
			}
			// An empty file is deleted so the next network load downloads it again. The exception
			// is not caught here, so it reaches doInBackground's catch.
			if (bitmap == null) {
				if(options.srcFile != null && options.srcFile.exists() && options.srcFile.length() == 0) {
					options.srcFile.delete();
				}
				throw new IllegalStateException("Bitmap failed to be created for " + options.srcFile);
			}
		} catch (IOException e) {
			bitmap = null;
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Null unless doInBackground caught a RuntimeException.
	 */
	public RuntimeException getException() {
		return failTrace;
	}

	/**
	 * Stores the camera bytes that the polling loop in doInBackground waits for.
	 */
	@Override
	public void onSucceeded(int type, int id, Object result) {
		cameraData = (byte[]) result;
	}

	/**
	 * Records nothing, so cameraData stays null.
	 */
	@Override
	public void onFailed(int type, int id, String failureCode) {

	}

	/**
	 * Returns the live options, including any type or srcFile changed by the constructor, such as
	 * a "(2)" name.
	 */
	public Options getOptions() {
		return options;
	}
}
