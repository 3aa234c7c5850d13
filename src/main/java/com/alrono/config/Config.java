package com.alrono.config;

/**
 * Library/App level configurations
 *
 */
public class Config {

	/**
	 * Version numbers of the library and of the camera and streaming parts.
	 */
	public static final int VERSION = 2;	

	public static final int VERSION_CAMERA = 2;

	public static final int VERSION_STREAMING = 1;

	/**
	 * Controls whether the time limit is applied.
	 */
	public static final boolean ENABLE_TIME_LIMIT = false;

	/**
	 * Use custom functions?
	 */
	public static final boolean CUSTOM_FUNCTIONS = false;

	/**
	 * Set this to true to stop the RTP when other PTP operations are executed.
	 */
	public static final boolean STOP_RTP_ON_PTP_OP = false;

	/**
	 * Initialize in onStart()
	 */
	public static final boolean INIT_IN_START = true;

	/**
	 * Streaming disabled?
	 */
	public static final boolean NO_STREAMING = false;

	/**
	 * Hide WiFi screen?
	 */
	public static final boolean NO_WIFI_SCREEN = true;

	/**
	 * Hide Gallery?
	 */
	public static final boolean NO_GALLERY = false;

	/**
	 * Disable camera events / event polling.
	 */
	public static final boolean NO_EVENT = false;
	/**
	 * Turns off only the polling of camera events, separately from NO_EVENT.
	 */
	public static final boolean NO_POLLING_EVENT = false;
}
