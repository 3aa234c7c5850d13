package com.alrono.ptp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alrono.config.Config;
import com.alrono.config.GlobalConfig;
import com.alrono.ptpviewer.CameraImageAdapter;
import com.alrono.ptpviewer.PtpViewerApplication;
import com.alrono.ptpviewer.R;
import com.alrono.util.ImageLoaderTask;
import com.beldavex.ExtendedActivity;
import com.fendalia.agphoto2.api.Context;
import com.fendalia.agphoto2.api.ContextImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import swig.org.gphoto2.CameraFileType;
import swig.org.gphoto2.GPPortInfo;
import swig.org.gphoto2.SWIGTYPE_p_CameraEventType;
import swig.org.gphoto2.SWIGTYPE_p__CameraFile;
import swig.org.gphoto2.SWIGTYPE_p__CameraList;
import swig.org.gphoto2.SWIGTYPE_p__CameraWidget;
import swig.org.gphoto2.SWIGTYPE_p_p__Camera;
import swig.org.gphoto2.SWIGTYPE_p_p__CameraFile;
import swig.org.gphoto2.SWIGTYPE_p_p__CameraList;
import swig.org.gphoto2.SWIGTYPE_p_p__CameraWidget;
import swig.org.gphoto2.SWIGTYPE_p_p_char;
import swig.org.gphoto2.SWIGTYPE_p_p_void;
import swig.org.gphoto2.SWIGTYPE_p_unsigned_long;
import swig.org.gphoto2.SWIGTYPE_p_void;
import swig.org.gphoto2._Camera;
import swig.org.gphoto2._GPContext;
import swig.org.gphoto2.gphoto2;

/**
 * The camera session over gphoto2. Every operation is a ProtocolTask on the application's single
 * PTP executor, so camera calls never overlap; only the download progress is read beside a
 * running transfer.
 */
public class PtpProtocol {

	/** Default-preferences key of the camera's gphoto2 port path. */
	public static final String PREF_PORT = "camera_port";
	/** The camera's own address, as the stream's in RtspProtocol. */
	public static final String CAMERA_ADDRESS = "192.168.1.1";
	public static final String DEFAULT_PORT = "ptpip:" + CAMERA_ADDRESS;
	public static final int FTP_PORT = 21;
	/**
	 * 64 * 1024 = 65536 bytes, passed as the buffer size of each FTP copy.
	 */
	public static final int FTP_BUFFER_SIZE = 64 * 1024;

	/** Config tree names of the camera's identity and mode. */
	static final String CFG_CUSTOMER_ID = "customerid", CFG_CUSTOMER_ID_DETAIL = "customeriddetail",
			CFG_PRODUCT_NAME = "productname", CFG_FW_VERSION = "fwversion", CFG_MODE = "mode";

	/**
	 * Only events of this type are decoded; their data holds the camera's own code and parameter.
	 */
	private static final int GP_EVENT_UNKNOWN = 0;
	/**
	 * Timeout of one gp_camera_wait_for_event call, in milliseconds; kept short because each check
	 * holds the single PTP executor while it waits.
	 */
	private static final int EVENT_WAIT = 100;

	/**
	 * Camera events, handed over on the main thread.
	 */
	public interface EventListener {
		void updateStorage(long freeImgs, long freeKb, int freeRecordSec);

		void onTimedOut();

		void onCaptureCompleted();

		void onFolderAdded();

		void onFileAdded();

		void onUnknown();

		void updateStorageStatus(boolean isAvailable);

		void onFormatted();

		/** code is the camera's event code, param its parameter (card state, battery level). */
		void updateCardInfo(long code, int param);

		void onTimelapseTerminated();

		void onTimelapseStarted();

		void onTimelapseStopped();

		void onContinuousCaptureStopped();

		void onRecordingStopped();
	}

	private final CameraImageAdapter imageAdapter = new CameraImageAdapter();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because the poller and progress threads read it outside the executor.
	 */
	private volatile boolean connected;
	private volatile EventListener eventListener;
	private Context context;
	private _Camera camera;
	private int customerId = -1;
	private String customerIdDetail, productName, fwVersion;
	private Thread poller;

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Valid only between connect and close; at other times context is null and this throws
	 * NullPointerException.
	 */
	public _GPContext getContext() {
		return context.getGPContext();
	}

	public _Camera getCamera() {
		return camera;
	}

	public CameraImageAdapter getImageAdapter() {
		return imageAdapter;
	}

	/** The vendor id the camera reports; -1 when it reports none. */
	public int getCustomerId() {
		return customerId;
	}

	public String getCustomerIdDetail() {
		return customerIdDetail;
	}

	public String getProductName() {
		return productName;
	}

	public String getFwVersion() {
		return fwVersion;
	}

	/**
	 * Only the holder pp is freed here; the list itself goes to the caller, who frees it with
	 * gp_list_free.
	 */
	public SWIGTYPE_p__CameraList getNewCameraList() {
		SWIGTYPE_p_p__CameraList pp = gphoto2.create_null_p_p__CameraList();
		gphoto2.gp_list_new(pp);
		SWIGTYPE_p__CameraList list = gphoto2.dereference_p_p__CameraList(pp);
		gphoto2.delete_p_p__CameraList(pp);
		return list;
	}

	public void setEventListener(EventListener listener) {
		eventListener = listener;
	}

	public void removeEventListener() {
		eventListener = null;
	}

	private static Future<?> submit(ProtocolTask<?> task) {
		return PtpViewerApplication.getInstance().submitTask(task);
	}

	public Future<?> connect(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener) {
		return connect(act, listener, true, GlobalConfig.CAMERA_INIT_TRY_COUNT);
	}

	/**
	 * Opens the camera at the port path of the preferences, retrying a failed init up to retries
	 * times, then reads its identity; the result goes to act as ID_CONNECT.
	 */
	public Future<?> connect(final ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener,
			boolean showProgress, final int retries) {
		if (showProgress)
			act.showProgressDialog(R.string.dialog_connecting_to_cam);
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, listener, ProtocolTask.ID_CONNECT, true, true,
				GlobalConfig.WATCHDOG_TIMEOUT) {
			@Override
			public void onRun() {
				// Ends any earlier session first, so a reconnect does not leave the old camera or
				// context open.
				close();
				String port = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext())
						.getString(PREF_PORT, DEFAULT_PORT);
				context = ContextImpl.createNew();
				// gp_camera_new fills a pointer-to-pointer; the holder is freed once the camera is
				// taken out of it.
				SWIGTYPE_p_p__Camera pp = gphoto2.create_null_p_p__Camera();
				gphoto2.gp_camera_new(pp);
				camera = gphoto2.dereference_p_p__Camera(pp);
				gphoto2.delete_p_p__Camera(pp);
				GPPortInfo info = new GPPortInfo();
				info.setPath(port);
				gphoto2.gp_camera_set_port_info(camera, info);
				int result = gphoto2.gp_camera_init(camera, getContext());
				// The first init plus up to retries more, e.g. retries 3 gives at most 4 attempts;
				// a non-negative result stops early.
				for (int i = 0; result < 0 && i < retries; i++)
					result = gphoto2.gp_camera_init(camera, getContext());
				if (result < 0) {
					Log.e("PtpProtocol", "connect " + port + ": gp_camera_init=" + result);
					// Frees the half-made camera and context; connected stays false.
					close();
					onFailed("gp_camera_init=" + result);
					return;
				}
				// The identity is read before connected is set, so a caller that sees connected
				// also sees the identity.
				readIdentity();
				connected = true;
				// The poller loops only while connected, so it must start after the flag is set.
				startPolling();
				onSucceed(null);
			}
		};
		task.setOnResultListener(act);
		return submit(task);
	}

	private void readIdentity() {
		SWIGTYPE_p__CameraWidget root = getConfig();
		// Reset first so a failed parse cannot leave the id of an earlier camera.
		customerId = -1;
		try {
			// A missing child gives null, so trim throws NullPointerException; that and a
			// non-number both land in the catch and leave -1.
			customerId = Integer.parseInt(readValue(root, CFG_CUSTOMER_ID).trim());
		} catch (RuntimeException e) {
			Log.w("PtpProtocol", "no customer id: " + e);
		}
		// These stay null when the camera has no such entry.
		customerIdDetail = readValue(root, CFG_CUSTOMER_ID_DETAIL);
		productName = readValue(root, CFG_PRODUCT_NAME);
		fwVersion = readValue(root, CFG_FW_VERSION);
		// Frees the whole tree with its children; no widget from it may be used after this.
		gphoto2.gp_widget_free(root);
	}

	/** The camera's config tree; free it with gp_widget_free. */
	private SWIGTYPE_p__CameraWidget getConfig() {
		SWIGTYPE_p_p__CameraWidget pp = gphoto2.create_null_p_p__CameraWidget();
		gphoto2.gp_camera_get_config(camera, pp, getContext());
		SWIGTYPE_p__CameraWidget root = gphoto2.dereference_p_p__CameraWidget(pp);
		gphoto2.delete_p_p__CameraWidget(pp);
		return root;
	}

	/** The named child's text, or null when the tree has no such child. */
	private static String readValue(SWIGTYPE_p__CameraWidget root, String name) {
		SWIGTYPE_p__CameraWidget child = findChild(root, name);
		if (child == null)
			return null;
		SWIGTYPE_p_void value = gphoto2.create_null_p__void();
		gphoto2.gp_widget_get_value(child, value);
		String s = gphoto2.dereference_p__voidtoString(value);
		gphoto2.delete_p__void(value);
		return s;
	}

	private static SWIGTYPE_p__CameraWidget findChild(SWIGTYPE_p__CameraWidget root, String name) {
		SWIGTYPE_p_p__CameraWidget pp = gphoto2.create_null_p_p__CameraWidget();
		// A negative result means the tree has no child of that name; the holder is freed either
		// way.
		int result = gphoto2.gp_widget_get_child_by_name(root, name, pp);
		SWIGTYPE_p__CameraWidget child = result < 0 ? null : gphoto2.dereference_p_p__CameraWidget(pp);
		gphoto2.delete_p_p__CameraWidget(pp);
		return child;
	}

	/** Ends the native session, if any. Runs on the PTP executor. */
	private void close() {
		// Cleared first so the poller stops queuing checks and queued checks return at once.
		connected = false;
		// The null checks and resets make a second close do nothing.
		if (camera != null) {
			// The camera needs the context to exit, so it goes before the context is closed.
			gphoto2.gp_camera_exit(camera, getContext());
			gphoto2.gp_camera_free(camera);
			camera = null;
		}
		if (context != null) {
			context.close();
			context = null;
		}
	}

	/**
	 * Sets the camera's mode ("2" browsing files, "4" leaving) in its config; the result goes to
	 * act as ID_SWITCH_MODE.
	 */
	public Future<?> setSwitchMode(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener, final String mode) {
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, listener, ProtocolTask.ID_SWITCH_MODE, true, true,
				GlobalConfig.WATCHDOG_TIMEOUT_MODE) {
			@Override
			public void onRun() {
				if (!connected) {
					onFailed("not connected");
					return;
				}
				SWIGTYPE_p__CameraWidget root = getConfig();
				SWIGTYPE_p__CameraWidget child = findChild(root, CFG_MODE);
				// A missing mode entry counts as failure, with result -1.
				int result = child == null ? -1 : gphoto2.gp_widget_set_stringvalue(child, mode);
				// The config is written back only after the value was set.
				if (result >= 0)
					result = gphoto2.gp_camera_set_config(camera, root, getContext());
				// The tree is freed on both outcomes, before the result is reported.
				gphoto2.gp_widget_free(root);
				if (result < 0)
					onFailed("mode " + mode + ": " + result);
				else
					onSucceed(mode);
			}
		};
		task.setOnResultListener(act);
		return submit(task);
	}

	/**
	 * Walks the camera's folders into the image list behind a progress dialog; act gets
	 * ID_TRAVERSE when the walk is done.
	 */
	public Future<?> traverseFolders(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener, boolean wait,
			boolean addToList) {
		act.showProgressDialog(R.string.dialog_refreshing);
		return new FileWalker(act, listener, wait, addToList).start();
	}

	public Future<?> deleteFiles(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener, ImageRef[] refs) {
		return deleteFiles(act, listener, refs, true);
	}

	/**
	 * Deletes the files on the camera; act gets ID_DEL_FILES with the list of those really
	 * deleted.
	 */
	public Future<?> deleteFiles(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener, final ImageRef[] refs,
			boolean showProgress) {
		if (showProgress)
			act.showProgressDialog(R.string.dialog_deleting, false);
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, listener, ProtocolTask.ID_DEL_FILES, true, true,
				GlobalConfig.WATCHDOG_TIMEOUT) {
			@Override
			public void onRun() {
				ArrayList<ImageRef> deleted = new ArrayList<ImageRef>();
				for (ImageRef ir : refs) {
					int result = gphoto2.gp_camera_file_delete(camera, ir.getSrcFolder(), ir.getSrcFileName(), getContext());
					// A failed delete is logged and left out; the task still succeeds, with an
					// empty list if nothing was deleted.
					if (result >= 0)
						deleted.add(ir);
					else
						Log.w("PtpProtocol", "delete " + ir.getSrcPath() + ": " + result);
				}
				onSucceed(deleted);
			}
		};
		task.setOnResultListener(act);
		return submit(task);
	}

	/**
	 * Reads a file's preview or full bytes; resultListener gets them as a byte[] on the PTP thread.
	 */
	public Future<?> retrieveFile(Activity act, ProtocolTask.OnPtpTimedOutListener listener,
			OnResultListener<Object> resultListener, final ImageRef ir, final boolean thumbnail, boolean unique,
			int timeout) {
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, listener, ProtocolTask.ID_GET_IMAGE, unique, false, timeout) {
			@Override
			public void onRun() {
				SWIGTYPE_p_p__CameraFile pp = gphoto2.create_null_p_p__CameraFile();
				gphoto2.gp_file_new(pp);
				SWIGTYPE_p__CameraFile file = gphoto2.dereference_p_p__CameraFile(pp);
				gphoto2.delete_p_p__CameraFile(pp);
				int result = gphoto2.gp_camera_file_get(camera, ir.getSrcFolder(), ir.getSrcFileName(),
						thumbnail ? CameraFileType.GP_FILE_TYPE_PREVIEW : CameraFileType.GP_FILE_TYPE_NORMAL, file, getContext());
				if (result < 0) {
					// The file is unreferenced on both paths; here before the failure is reported.
					gphoto2.gp_file_unref(file);
					onFailed("get " + ir.getSrcPath() + ": " + result);
					return;
				}
				SWIGTYPE_p_p_char data = gphoto2.create_null_p_p__char();
				SWIGTYPE_p_unsigned_long size = gphoto2.create_null_p__unsigned_long();
				gphoto2.gp_file_get_data_and_size(file, data, size);
				byte[] bytes = gphoto2.dereference_p_p__byte(data, gphoto2.dereference_p__unsigned_long(size));
				gphoto2.delete_p__unsigned_long(size);
				gphoto2.delete_p_p__char(data);
				// Unreferenced only after its data was read into bytes.
				gphoto2.gp_file_unref(file);
				onSucceed(bytes);
			}
		};
		task.setOnResultListener(resultListener);
		return submit(task);
	}

	/**
	 * Copies a video into dest by the camera's FTP transfer, then tells displayed with
	 * onImageDisplayed(null); resultListener gets dest, or the failure.
	 */
	public Future<?> retrieveVideo(Activity act, ProtocolTask.OnPtpTimedOutListener listener,
			OnResultListener<Object> resultListener, final ImageLoaderTask.ImageDisplayedListener displayed, final ImageRef ir,
			final File dest, boolean unique, int timeout) {
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, listener, ProtocolTask.ID_GET_VIDEO, unique, true, timeout) {
			@Override
			public void onRun() {
				int result = gphoto2.gp_camera_ftp_get_file(camera, CAMERA_ADDRESS, FTP_PORT, ir.getSrcPath(),
						dest.getAbsolutePath(), FTP_BUFFER_SIZE);
				if (result < 0)
					onFailed("ftp " + ir.getSrcPath() + ": " + result);
				else
					onSucceed(dest);
				// Called after success and failure alike.
				displayed.onImageDisplayed(null);
			}
		};
		task.setOnResultListener(resultListener);
		return submit(task);
	}

	/**
	 * Reads the bytes the running transfer has copied so far, as a Long. It runs on a thread of its
	 * own, beside the transfer that holds the PTP executor.
	 */
	public Future<?> updateDownloadProgress(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener,
			OnResultListener<Object> resultListener) {
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, listener, ProtocolTask.ID_UPDATE_DOWNLOAD_PROGRESS, true) {
			@Override
			public void onRun() {
				// Fails when no session is open instead of calling into gphoto2 with a null
				// camera.
				if (camera == null)
					onFailed("not connected");
				else
					onSucceed(Long.valueOf(gphoto2.gp_camera_ftp_getfileprogress(camera)));
			}
		};
		task.setOnResultListener(resultListener);
		// Runs on a fresh thread, not the executor: the transfer holds that executor, and a queued
		// task would run only after the transfer ended.
		FutureTask<Object> future = new FutureTask<Object>(task, null);
		new Thread(future, "ptp-progress").start();
		return future;
	}

	public Future<?> exit(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener, boolean restart) {
		// The activity is its own result listener.
		return exit(act, listener, restart, act);
	}

	/**
	 * Ends the camera session; unless the app restarts, the image list goes with it.
	 */
	public Future<?> exit(ExtendedActivity act, ProtocolTask.OnPtpTimedOutListener listener, final boolean restart,
			OnResultListener<Object> resultListener) {
		ProtocolTask<Object> task = new ProtocolTask<Object>(act, listener, ProtocolTask.ID_EXIT, true, true,
				GlobalConfig.WATCHDOG_TIMEOUT) {
			@Override
			public void onRun() {
				close();
				// On restart the image list is kept.
				if (!restart)
					CameraImageAdapter.clear();
				onSucceed(null);
			}
		};
		task.setOnResultListener(resultListener);
		return submit(task);
	}

	/**
	 * Queues an event check every EVENT_CHECK_INTERVAL while connected and someone listens.
	 */
	private synchronized void startPolling() {
		// Synchronized so two connects cannot start two pollers; a poller that is still alive is
		// reused.
		if (Config.NO_EVENT || Config.NO_POLLING_EVENT || (poller != null && poller.isAlive()))
			return;
		poller = new Thread("ptp-events") {
			@Override
			public void run() {
				while (connected) {
					try {
						// The first check comes one interval after connecting.
						Thread.sleep(GlobalConfig.EVENT_CHECK_INTERVAL);
					} catch (InterruptedException e) {
						return;
					}
					// Checked again after the sleep, since close may have run meanwhile; no check
					// is queued while nobody listens.
					if (connected && eventListener != null)
						submit(new CheckEventTask());
				}
			}
		};
		// A daemon, so it never holds the process open.
		poller.setDaemon(true);
		poller.start();
	}

	/** Tells the listener of an event check that outlived its watchdog. */
	private final ProtocolTask.OnPtpTimedOutListener eventTimeout = new ProtocolTask.OnPtpTimedOutListener() {
		@Override
		public void onPtpTimedOut(int id) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// Copied to a local so a removal between the check and the call cannot null
					// it.
					EventListener el = eventListener;
					if (el != null)
						el.onTimedOut();
				}
			});
		}
	};

	/**
	 * Takes one camera event; a check that outlives its watchdog is reported as onTimedOut.
	 */
	private class CheckEventTask extends ProtocolTask<Object> {
		CheckEventTask() {
			super(null, eventTimeout, ProtocolTask.ID_CHECK_EVENT, true, false, GlobalConfig.WATCHDOG_TIMEOUT_CHECK_EVENT);
		}

		@Override
		public void onRun() {
			// The session may have closed after this check was queued.
			if (!connected)
				return;
			SWIGTYPE_p_CameraEventType type = gphoto2.create_null_p__CameraEventType();
			SWIGTYPE_p_p_void data = gphoto2.create_null_p_p__void();
			SWIGTYPE_p_p_void data2 = gphoto2.create_null_p_p__void();
			SWIGTYPE_p_p_void data3 = gphoto2.create_null_p_p__void();
			int result = gphoto2.gp_camera_wait_for_event(camera, EVENT_WAIT, type, data, data2, data3, getContext());
			// Events of any other type, and failed waits, are dropped.
			if (result >= 0 && gphoto2.dereference_p__CameraEventType(type) == GP_EVENT_UNKNOWN) {
				final long code = gphoto2.dereference_p_p__voidToLong(data);
				// The cast keeps the low 32 bits, e.g. 0x100000005 becomes 5.
				final int param = (int) gphoto2.dereference_p_p__voidToLong(data2);
				Log.i("PtpProtocol", "event " + code + " " + param);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						EventListener el = eventListener;
						if (el != null)
							el.updateCardInfo(code, param);
					}
				});
			}
		}
	}
}
