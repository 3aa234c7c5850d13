/*
 * Inherits the screen flags and strict-mode handling, but forwards acceleration and alpha calls to
 * the View methods from API 11; the factory builds it only when SDK_INT is at least 11.
 */
package com.alrono.config;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class AdvancedConfigurator2 extends AdvancedConfigurator {

	public AdvancedConfigurator2(Context ctx,boolean strict) {
		super(ctx,strict);
	}

	@Override
	@TargetApi(11)
	public boolean isHardwareAccelerated(ImageView targetView) {
		return targetView.isHardwareAccelerated();
	}
	
	@Override
	@TargetApi(11)
	public void setAlpha(View targetView, float alpha) {
		targetView.setAlpha(alpha);
	}
}
