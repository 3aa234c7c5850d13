/*
 * Works out tablet and small-screen flags once, in the constructor, from the size bucket in the
 * resources' configuration, and returns them from fields afterwards. Strict mode runs only when
 * the constructor's strict flag is set and the platform class loads. The acceleration query
 * returns false and setAlpha does nothing; AdvancedConfigurator2 overrides both.
 */
package com.alrono.config;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

public class AdvancedConfigurator implements Configurator {

	private boolean isTablet;
	private boolean isSmall;
	private final boolean strict;
	
	public AdvancedConfigurator(Context ctx,boolean strict) {
		this.strict = strict;
		
		// Any size bucket other than small, normal or large counts as tablet, for example xlarge
		// or an undefined size.
		if ((ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL
				|| (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
				|| (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
			isTablet=false;
		else
			isTablet=true;
		
		if ((ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
			isSmall=true;
		// the screen is always reported as not small
		isSmall=false;
	}

	@Override
	public boolean isTabletVersion() {
		return isTablet;
	}

	@Override
	public boolean isSmallScreen() {
		return isSmall;
	}

	@Override
	public void strictMode() {
		try {
			if(strict) {
				// Loading the platform class by name throws ClassNotFoundException when it is
				// absent; that is caught and ignored, so StrictMode.strictMode is skipped.
				Class<?> strictModeClass = Class.forName("android.os.StrictMode");
				if(strictModeClass != null)
					StrictMode.strictMode();
			}
		} catch (ClassNotFoundException e) {

		}
	}

	@Override
	public boolean isHardwareAccelerated(ImageView targetView) {
		return false;
	}

	@Override
	public void setAlpha(View targetView, float alpha) {
	}
}
