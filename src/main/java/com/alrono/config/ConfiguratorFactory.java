/*
 * Keeps one Configurator for the whole process in a static field. The two-argument getter creates
 * it on the first call and returns the same object afterwards, ignoring later arguments. The
 * no-argument getter only reads the field and throws IllegalStateException until that first call.
 */
package com.alrono.config;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public class ConfiguratorFactory {
     
	private static Configurator config;	

	public static Configurator getConfigurator(){
		if( config == null){
			throw new IllegalStateException("getConfigurator(Context ctx, boolean strict) have not been called");
		}
		return config;
	}
	
	
	public static Configurator getConfigurator(Context ctx,boolean strict) {
		if(config == null){
		boolean initSuccessful=false;
		if(Build.VERSION.SDK_INT >= 11) {
			try {
				config = new AdvancedConfigurator2(ctx,strict);
				initSuccessful=true;
			} catch(RuntimeException e) {
				/* fall back to AdvancedConfigurator below */
			}
		}
		
		if(!initSuccessful) {
			try {
				// Probes the constant by reflection before building the fallback; if it is absent,
				// UnsupportedOperationException is thrown and config stays null.
				Configuration.class.getDeclaredField("SCREENLAYOUT_SIZE_MASK");
				config = new AdvancedConfigurator(ctx,strict);
			} catch(NoSuchFieldException e) {
				/* is thrown if SCREENLAYOUT_SIZE_MASK doesn't exist */
				throw new UnsupportedOperationException();
			}
		}
		}
		return config;
	}
}
