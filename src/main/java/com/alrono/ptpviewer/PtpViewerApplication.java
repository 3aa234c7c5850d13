/*
 * Serves as the process-wide application object. It holds one PTP and one RTSP protocol object and
 * runs protocol tasks one at a time on a single-thread executor fed by a 128-slot queue. It keeps
 * a list of (type, taskId) pairs marked for purging, forwards PtpProtocol events to registered
 * listeners, and applies a saved locale at startup. The static instance is set in the constructor
 * and again in onCreate, and every static helper reads it, so those helpers need the application
 * to exist first.
 */
package com.alrono.ptpviewer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alrono.config.Config;
import com.alrono.ptp.ImageRef;
import com.alrono.ptp.ProtocolTask;
import com.alrono.ptp.PtpProtocol;
import com.alrono.ptp.PtpProtocol.EventListener;
import com.alrono.ptp.RtspProtocol;
import com.beldavex.BaseApplication;
import com.beldavex.ExtendedActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.videolan.vlc.BitmapCache;

public class PtpViewerApplication extends BaseApplication implements EventListener {

	/**
	 * Static helpers such as getCacheSourceFile and getAppResources dereference this, so calling
	 * them before the constructor runs throws NullPointerException.
	 */
	private static PtpViewerApplication instance;

	/**
	 * Static, so every caller in the process shares these two protocol objects through
	 * getPtpProtocol and getRtspProtocol.
	 */
	private static final PtpProtocol ptp = new PtpProtocol();
	private static final RtspProtocol rtsp = new RtspProtocol();
	/**
	 * addEventListener skips listeners already present, so each event reaches a given listener at
	 * most once, in registration order.
	 */
	private final ArrayList<EventListener> listeners = new ArrayList<>();

    /**
     * This is the executor's own work queue. submitTask, restartPtpExecutor, getPtpQueueSize and
     * purgeAllTasks all lock on it, and restartPtpExecutor hands the same object to each new
     * executor.
     */
    private final ArrayBlockingQueue taskQueue = new ArrayBlockingQueue<>(128);
	private ThreadPoolExecutor taskExe;
	{
		// Builds the first executor when the instance is constructed; restartPtpExecutor later
		// replaces it.
		taskExe = getNewPtpExecutor(taskQueue);
	}
	/**
	 * Static, so marks made here last for the whole process. Each method that touches it locks
	 * both this application and the list.
	 */
	private static final ArrayList<PurgeTask> purgeList = new ArrayList<>();

	private int cameraApId;

	public final AtomicBoolean storageAvailable = new AtomicBoolean(true);
	public final AtomicBoolean cardOut = new AtomicBoolean();
	public final AtomicBoolean cardError = new AtomicBoolean();
	public final AtomicInteger battery = new AtomicInteger(-1);
	private boolean isExiting;
	private boolean properStop;

	private boolean isFullImage;
	private boolean isStoppingVideo;
	private boolean isStartImageView;

	/**
	 * A (type, taskId) pair; two entries are equal when both fields match.
	 */
	private static class PurgeTask {
		int type, taskId;
	}

	/**
	 * Picks the preview file name for thumbnails and the full file name otherwise, resolved
	 * against getCacheDir, which this class points at external cache storage.
	 */
	public static File getCacheSourceFile(ImageRef ir, boolean thumbnail) {
		return new File(instance.getCacheDir(), thumbnail ? ir.getPreviewFileName() : ir.getFileName());
	}

	public static File getDcimSourceFile(ImageRef ir, boolean thumbnail) {
		return new File(instance.getDcimDir(), thumbnail ? ir.getPreviewFileName() : ir.getFileName());
	}

	/**
	 * Core and maximum size are both 1, so queued tasks run one after another in submission order
	 * on a thread from MyThreadFactory.
	 */
	private static ThreadPoolExecutor getNewPtpExecutor(ArrayBlockingQueue ptpQueue) {
		return new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, ptpQueue, new MyThreadFactory()) {

			@Override
			public boolean remove(Runnable task) {
				return super.remove(task);
			}

			@Override
			public void purge() {
				super.purge();
			}

			@Override
			protected void beforeExecute(Thread t, Runnable r) {
				super.beforeExecute(t, r);
			}

			@Override
			public void afterExecute(Runnable r, Throwable t) {
				super.afterExecute(r, t);
			}
		};
	}

	public PtpViewerApplication() {
		instance = this;
	}

	public static PtpViewerApplication getInstance() {
		return instance;
	}

	private final int rtspWidth = 640;
	private final int rtspHeight = 360;
	private final int rtspQuality = 50;
	private final int rtspBitrate = 3000000;

	public int getRtspWidth() {
		return rtspWidth;
	}

	public int getRtspHeight() {
		return rtspHeight;
	}

	public int getRtspQuality() {
		return rtspQuality;
	}

	public int getRtspBitrate() {
		return rtspBitrate;
	}

	/**
	 * Only the Wi-Fi network is checked, and a connection still being set up already counts as
	 * connected.
	 */
	public boolean isConnected() {
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo.isConnectedOrConnecting();
	}

	public void setCameraApId(int cameraApId) {
		this.cameraApId = cameraApId;
	}

	public int getCameraApId() {
		return cameraApId;
	}

    /**
     * purge first drops cancelled tasks from the queue to free slots. If fewer than two slots
     * remain, the two oldest waiting tasks at the head are discarded and never run. This keeps the
     * 128-slot queue from filling, which would make submit reject the task. Example: 127 waiting
     * gives remainingCapacity 1, two are removed leaving 125, and the new task makes 126.
     */
    public synchronized Future<?> submitTask(ProtocolTask task) {
		taskExe.purge();
        synchronized (taskQueue) {
            // queue nearly full: drop the two oldest pending tasks
            if (taskQueue.remainingCapacity() < 2) {
                taskQueue.remove();
                taskQueue.remove();
            }
			return taskExe.submit(task);
        }
    }

	/**
	 * shutdownNow interrupts the running task. The shared queue is then cleared and reused by the
	 * new executor, so later submits and size queries keep working on the same object.
	 */
	public synchronized void restartPtpExecutor() {
		Log.e(getClass().getSimpleName(), "restartPtpExecutor");
		taskExe.shutdownNow();
        synchronized (taskQueue) {
            taskQueue.clear();
            taskExe = getNewPtpExecutor(taskQueue);
        }
	}

	public PtpProtocol getPtpProtocol() {
		return ptp;
	}

	/**
	 * Counts only tasks still waiting; a task the executor thread is already running is not
	 * included.
	 */
	public int getPtpQueueSize() {
        synchronized (taskQueue) {
            return taskQueue.size();
        }
	}

	/**
	 * Returns early on a matching pair, so each (type, taskId) appears at most once in the list.
	 */
	public synchronized void addPurgeTask(int type, int taskId) {
            synchronized (purgeList) {
		for (int i = 0; i < purgeList.size(); i++) {
			PurgeTask pt = purgeList.get(i);
			if (pt.type == type && pt.taskId == taskId) {
                return;
			}
		}

		PurgeTask pt = new PurgeTask();
		pt.type = type;
		pt.taskId = taskId;
		purgeList.add(pt);
           }
	}

	/**
	 * Linear scan; it is true only while a matching pair was added and not yet removed.
	 */
	public synchronized boolean shouldPurge(int type, int taskId) {
        synchronized (purgeList) {
		for (int i = 0; i < purgeList.size(); i++) {
			PurgeTask pt = purgeList.get(i);
			if (pt.type == type && pt.taskId == taskId)
				return true;
		}
		return false;			}
	}

	/**
	 * Stops at the first match, which is the only one because addPurgeTask rejects duplicates.
	 */
	public synchronized void removePurgeTask(int type, int taskId) {
            synchronized (purgeList) {
		for (int i = 0; i < purgeList.size(); i++) {
			PurgeTask pt = purgeList.get(i);
			if (pt.type == type && pt.taskId == taskId) {
				purgeList.remove(i);
                break;
			}
		}            }
	}

	/**
	 * Drops only waiting tasks: the task being run continues, and the purge list is left as is.
	 */
	public synchronized void purgeAllTasks() {
        synchronized (taskQueue) {
            taskQueue.clear();
        }
	}

	public RtspProtocol getRtspProtocol() {
		return rtsp;
	}

	@Override
	public File getCacheDir() {
		return getExternalCacheDir();
	}

	public File getDcimDir() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	@Override
	public void onCreate() {
		super.onCreate();

        // An absent or empty "set_locale" keeps the system locale. A value starting with "zh" maps
        // to Locale.CHINA, and any other value builds a Locale from the string, e.g. "de" gives
        // new Locale("de").
        String p = PreferenceManager.getDefaultSharedPreferences(this).getString("set_locale", "");
        if (p != null && !p.equals("")) {
			Locale locale;
			if (p.startsWith("zh")){
				locale = Locale.CHINA;
			} else {
				locale = new Locale(p);
			}

			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext()
					.getResources().getDisplayMetrics());
        }

		instance = this;
	}

	public static Context getAppContext() {
		return instance;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.w(getClass().getSimpleName(),
				"System is running low on memory");

		// Frees cached bitmaps, the one memory-relief step taken here.
		BitmapCache.getInstance().clear();
	}

	public static Resources getAppResources() {
		return instance.getResources();
	}

	/**
	 * The parameter is a boxed Boolean, so passing null throws NullPointerException on unboxing.
	 */
	public void setFullImage(Boolean isFullImage) {
		this.isFullImage = isFullImage;
	}

	public boolean hasNoFullImage() {
		return !isFullImage;
	}

	public void addEventListener(EventListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeEventListener(EventListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void updateStorage(long freeImgs, long freeKb, int freeRecordSec) {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
			el.updateStorage(freeImgs, freeKb, freeRecordSec);
		}
	}

	@Override
	public void onTimedOut() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
			el.onTimedOut();
		}
	}

	@Override
	public void onCaptureCompleted() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
			el.onCaptureCompleted();
		}
	}

	@Override
	public void onFolderAdded() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
			el.onFolderAdded();
		}
	}

	@Override
	public void onFileAdded() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
			el.onFileAdded();
		}
	}

	@Override
	public void onUnknown() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
			el.onUnknown();
		}
	}

	@Override
	public void updateStorageStatus(boolean isAvailable) {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
            el.updateStorageStatus(isAvailable);
		}		
	}

	@Override
	public void onFormatted() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
            el.onFormatted();
		}	
	}

	@Override
	public void updateCardInfo(long code, int param) {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
            el.updateCardInfo(code, param);
		}		
	}

	@Override
	public void onTimelapseTerminated() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
            el.onTimelapseTerminated();
		}		
	}

	@Override
	public void onTimelapseStarted() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
            el.onTimelapseStarted();
		}		
	}

	@Override
	public void onTimelapseStopped() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
            el.onTimelapseStopped();
		}
	}

	@Override
	public void onContinuousCaptureStopped() {
		for (int i = 0; i < listeners.size(); i++) {
			EventListener el = listeners.get(i);
            el.onContinuousCaptureStopped();
		}
	}

	@Override
	public void onRecordingStopped() {
		isStoppingVideo = false;
	}

	public boolean isStoppingVideo() {
		return isStoppingVideo;
	}

	public void setRecordingStop() {
		isStoppingVideo = true;
	}

	public int getVersion() {
		return Config.VERSION;
	}

	public void setExiting(boolean isExiting) {
		// Only setting the flag to true calls ExtendedActivity._incId; setting it to false leaves
		// it alone.
		this.isExiting = isExiting;
		if (isExiting) ExtendedActivity._incId();
	}

	public boolean isExiting() {
		return isExiting;
	}

	public synchronized void setProperStop(boolean stop) {
		this.properStop = stop;
	}

	public synchronized boolean isProperStop() {
		return this.properStop;
	}

	public boolean isCustom() {
		return Config.CUSTOM_FUNCTIONS;
	}

	/**
	 * The target vendor comes from the integer resource "customer_name_prefix", looked up by name,
	 * and the device vendor comes from the PTP customer id. The config string is built by
	 * concatenation. If the package lookup throws NameNotFoundException, commit is never reached
	 * and nothing is stored. commit writes synchronously.
	 */
	public void registerDevice(SharedPreferences pref, String source) {
		try {
			SharedPreferences.Editor edit = pref.edit();
			int id = getResources().getInteger(getResources( ).getIdentifier("customer_name_prefix", "integer", getPackageName()));
			edit.putString(BootReceiver.TARGET_VENDOR, getVendorName(id));
			edit.putString(BootReceiver.DEVICE_VENDOR, getVendorName(ptp.getCustomerId()));
			edit.putString(BootReceiver.CONFIG, "{"
			  +"\"source\":\""+source
			  +"\", \"vendor_id_sub\":\""+ptp.getCustomerIdDetail()
			  +"\", \"product_name\":\""+ptp.getProductName()
			  +"\", \"fw_version\":\""+ptp.getFwVersion()
			  +"\", \"app_version\":\""+getPackageManager().getPackageInfo(getPackageName(), 0).versionName
			  +"\"}"
			);
			edit.commit();
			Log.i("VideoPlayerActivity", "onResume: " +pref.getString(BootReceiver.TARGET_VENDOR, null)+"   "+pref.getString(BootReceiver.DEVICE_VENDOR, null)+"   "+pref.getString(BootReceiver.CONFIG, null));
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

    /**
     * Only the listed ids map to fixed names, and 255 and -1 share one. Any other id yields a text
     * containing it, e.g. 7 gives "unknown, id=7".
     */
    private String getVendorName(int id) {
		String name = null;
		switch (id) {
			case 1:
				name = "Northwind";
				break;
            case 2:
				name = "Bluepeak";
				break;
            case 5:
				name = "Harborlight";
				break;
            case 9:
            	name = "Stonefield";
				break;
			case 10:
				name = "Redmoor";
				break;
			case 13:
				name = "Clearview";
				break;
			case 255:
			case -1:
				name = "Brightcore";
				break;
			default:
				name = "unknown, id="+id;
		}
		return name;
	}
}
