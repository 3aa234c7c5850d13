/*
 * Holds app-wide switches and tuning numbers as public static final fields, with no methods or
 * state. Each field is a primitive with a constant initializer, so javac copies its value into the
 * classes that read it. Changing a value therefore requires rebuilding those classes, and code
 * guarded by a false flag may be dropped at compile time.
 */
package com.alrono.config;

/**
 * Global (both lib and app will be changed) configurations
 *
 */
public class GlobalConfig {

	public static final boolean LOCAL_ACCESS = false;
	
	public static final boolean CRASH = true;
	public static final boolean SHOULD_SET_CAMERA_MODE_ON_CONNECTION = false;
	public static final boolean DEBUG = true;
	public static final boolean DEBUG_CONTINUOUS_CAPTURE = false;
	public static final boolean DEBUG_UI_STATE = false;
	
	/** Whether to resume the recording immediately after exiting the activity. */
	public static final boolean ENABLE_RECORDING_AFTER_EXIT = true;
	/** Whether we should change to CAMERA_MODE before switching recording off */
	public static final boolean SHOULD_SET_CAMERA_MODE_WHEN_TURNING_RECORDING_OFF = false;
	
	public static final boolean TRAVERSE_FILELIST_ON_PREVIEW = false;
	
	public static final boolean ENABLE_ZOOM = true;
	public static final boolean HIDE_ACTIONBAR_ON_LANDSCAPE = false;
	public static final boolean ENABLE_VIDEO_DOWNLOAD = true;
	public static final boolean ENABLE_VIDEO_DOWNLOAD_CANCEL = false;
	public static final boolean ENABLE_VIDEO_DOWNLOAD_PROGRESS = true;
	public static final boolean KILL_PROCESS_ON_EXIT = true;
	
	/** Check event message after every recording */
	public static final boolean ENABLE_CHECK_EVENT_MSG = true;
	public static final boolean THUMBNAIL_16_12_ASPECT = false;

	
	/**
	 * At 500 this stays below MIN_RECORDING_INTERVAL of 1500, which keeps the ordering that
	 * constant's comment requires; raising it past 1500 breaks that ordering.
	 */
	public static final int RESTART_TIME = 500;
	public static final long STOP_RECORDING_ANIM_TIME = 1000;                        
	/**
	 * Watchdog limits range from 8000 for mode switching and capture up to 120000 for the file
	 * walker, with 60000 as the general value.
	 */
	public static final int WATCHDOG_TIMEOUT = 60000;
	public static final int WATCHDOG_TIMEOUT_CHECK_EVENT = 15000;
	public static final int WATCHDOG_TIMEOUT_FILEWALKER = 120000;
	public static final int WATCHDOG_TIMEOUT_MODE = 8000;
	public static final int WATCHDOG_TIMEOUT_CAPTURE = 8000;
	
	public static final boolean ENABLE_TIMEOUT_CONTINUE = false;
	
	public static final long EVENT_CHECK_INTERVAL = 1500;
	public static final long ZOOM_HIDE_DELAY = 1000;
	public static final long TIMELAPSE_BLINKING_INTERVAL = 1 * 1000;
	public static final long CAPTURE_RESUME_RTP_DELAY = 1 * 1000;
	public static final long LOGO_TIMING = 1000;

	/**
	 * Integer division is exact here: 10000/100 is 100 and 14800/100 is 148, but a value not
	 * divisible by 100 would be truncated.
	 */
	public static final int MIN_ZOOM = 10000/100;
	public static final int MAX_ZOOM = 14800/100; 
	
	/** Minimum zoom for custom functions library */
	public static final int MIN_ZOOM_CUSTOM = 1000/100;
	
	
	public static final int SWITCH_MODE_SLEEP_TIME = 400;
	public static final int RTSP_PLAY_TIMEOUT = 1000;
	public static final int RTSP_CONNECT_TIMEOUT = 1000;
	public static final long CONTINUOUS_CAPTURE_STOP_DELAY = 1 * 1000;
	/**
	 * 30 * 1000 is evaluated as an int, giving 30000, and then widened to long.
	 */
	public static final long RESCAN_ELAPSE_TIME = 30 * 1000;
	
	/**
	 * Delay before checking whether capture/recording has stopped.
	 */	
	public static final int CAPTURE_RECORD_STOP_CHECK_DELAY = 7 * 1000;
	
	/**
	 * Assumed download speed is in B/sec.
	 */	
	public static final int ASSUMED_DOWNLOAD_SPEED = 1280*1024;
	
	public static final boolean NEW_CAPTURE_COMPLETE_FLOW = true;

	public static final int CHECK_FPS_INTERVAL = 1 * 1000;
	public static final float LOW_FPS_THRESHOLD = 0.90f;

	/**
	 * 100 * 1024 * 1024 is evaluated in int arithmetic as 104857600, which fits, and is then
	 * widened to long; a product past Integer.MAX_VALUE would overflow before widening, so such a
	 * value needs an L suffix.
	 */
	public static final long MIN_FREE_SPACE = 100 * 1024 * 1024;
	public static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;

	public static final boolean ENABLE_THUMBNAIL_MEM_CACHE = false;
	

	/** Successive re-connections */
	public static final int CAMERA_INIT_TRY_COUNT = 0;	 

	/**
	 * MIN_RECORDING_INTERVAL should always have a value greater than RESTART_TIME.
	 */
	public static final int MIN_RECORDING_INTERVAL = 1500;

	public static final boolean FORCE_DISABLE_SETTING = false;
	public static final long TIME_LIMIT = 1386495356179L;

	public static final boolean DEBUG_DETAILED = false;
	public static final boolean DEVICE_CHECK = true;
	public static final boolean SET_TIME = true;
  
}
