/*
 * Returns the app package's starter, gallery, image viewer, alarm and boot receiver classes, plus
 * the app-name and logo-layout resource ids; the Class results are raw and carry no type
 * parameter.
 */
package com.alrono.config;

public class VersionManager {
   public static Class getStarter() {
      return com.alrono.ispo.StarterActivity.class;
   }
   public static Class getGallery() {
	   return com.alrono.ispo.GalleryActivity.class;
   }
   public static Class getFullImage() {
	   return com.alrono.ispo.ImageViewActivity.class;	   
   }
   public static Class getAlarm() {
	   return com.alrono.ispo.AlarmReceiver.class;	   
   }
   public static Class getBoot() {
	   return com.alrono.ispo.BootReceiver.class;	   
   }
   public static int getAppNameId() {
   	return com.alrono.ispo.R.string.app_name;
   }
   public static int getLogoLayoutId() {
   		return com.alrono.ispo.R.layout.act_logo;
   }

}
