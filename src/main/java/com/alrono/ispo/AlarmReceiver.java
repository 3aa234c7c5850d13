/*
 * Adds nothing to com.alrono.ptpviewer.AlarmReceiver; all behavior is inherited unchanged.
 */
package com.alrono.ispo;

public class AlarmReceiver extends com.alrono.ptpviewer.AlarmReceiver {
}
