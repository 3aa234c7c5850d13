package com.alrono.config;

import android.view.View;
import android.widget.ImageView;

/**
 * Screen and platform feature checks, so callers need no API level tests of their own.
 */
public interface Configurator {

	/**
   * 
   * Provide the feature set of either a tablet or smartphone compatible layout
   * 
   * @return true if the tablet layout should be used
   */
	public boolean isTabletVersion();
	/**
	 * @return true if the screen is treated as small
	 */
	public boolean isSmallScreen();
	/**
	 * Enable Strict mode
	 */
	public void strictMode();
	/**
	 * Implementations below API 11 return false and ignore setAlpha.
	 */
	public boolean isHardwareAccelerated(ImageView targetView);
	public void  setAlpha(View targetView, float alpha);
	
}
