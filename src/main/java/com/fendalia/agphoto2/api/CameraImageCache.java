/*
 * Empty class: it declares no fields and no methods.
 */
package com.fendalia.agphoto2.api;

public class CameraImageCache {
}
