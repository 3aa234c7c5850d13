/*
 * Adds nothing to PtpViewerApplication; all behavior is inherited unchanged here.
 */
package com.alrono.ispo;

import com.alrono.ptpviewer.PtpViewerApplication;

public class PtpApplication extends PtpViewerApplication  {
}
