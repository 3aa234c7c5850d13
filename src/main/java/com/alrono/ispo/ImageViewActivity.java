/*
 * Adds nothing to com.alrono.ptpviewer.ImageViewActivity; all behavior is inherited unchanged.
 */
package com.alrono.ispo;

public class ImageViewActivity extends com.alrono.ptpviewer.ImageViewActivity {
}
