/*
 * Adds nothing to com.alrono.ptpviewer.StarterActivity; all behavior is inherited unchanged.
 */
package com.alrono.ispo;

public class StarterActivity extends com.alrono.ptpviewer.StarterActivity {
}
