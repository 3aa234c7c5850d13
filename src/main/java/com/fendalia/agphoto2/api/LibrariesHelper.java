package com.fendalia.agphoto2.api;

/**
 * Loads the native gphoto2 binding once per class loader.
 */
public class LibrariesHelper {
    private static boolean loaded;

    public static synchronized void loadNativeLibraries() {
        // A failed load throws before loaded is set, so the next call tries again.
        if (!loaded) {
            System.loadLibrary("gphoto2_jni");
            loaded = true;
        }
    }
}
