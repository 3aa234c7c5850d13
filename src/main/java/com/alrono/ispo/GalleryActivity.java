/*
 * Adds nothing to com.alrono.ptpviewer.GalleryActivity; all behavior is inherited unchanged.
 */
package com.alrono.ispo;

public class GalleryActivity extends com.alrono.ptpviewer.GalleryActivity {
}
