/*
 * Declares an application class extending PtpViewerApplication that adds nothing.
 */
package com.alrono.ptpviewer;

public class PtpApplication extends PtpViewerApplication {}
