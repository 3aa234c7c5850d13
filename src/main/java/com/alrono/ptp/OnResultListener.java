/*
 * Outcome callback for a task, with its type (TYPE_PTP or TYPE_RTSP) and id.
 */
package com.alrono.ptp;

public interface OnResultListener<R> {

	int TYPE_PTP = 1, TYPE_RTSP = 2;

	void onSucceeded(int type, int id, R result);

	void onFailed(int type, int id, String failureCode);
}
