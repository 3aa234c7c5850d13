/*
 * Fixed phone-style Configurator built from an Activity: it reports no tablet, no small screen and
 * no hardware acceleration, and does nothing for strict mode or alpha. It reads the default
 * display's metrics, but the height check does not change any result.
 */
package com.alrono.config;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

public class DefaultConfigurator implements Configurator {

	private boolean isSmall;
	
	public DefaultConfigurator(Activity act) {
		Display display = act.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);		
		if (dm.heightPixels < 420)
			isSmall = true;
		// the screen is always reported as not small
		isSmall = false;
	}

	@Override
	public boolean isTabletVersion() {	
		return false ;
	}

	@Override
	public boolean isSmallScreen() {
		return isSmall;
	}

	@Override
	public void strictMode() {				
	}

	@Override
	public boolean isHardwareAccelerated(ImageView targetView) {
		return false;
	}

	@Override
    public void setAlpha(View targetView, float alpha) {
	}
}
