package com.alrono.ptpviewer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the PTP executor, and makes them daemons so that they never hold the
 * process open.
 */
public class MyThreadFactory implements ThreadFactory {
	/**
	 * Static, so numbering runs on across factories: ptp-1, ptp-2, and so on.
	 */
	private static final AtomicInteger count = new AtomicInteger();

	@Override
	public Thread newThread(Runnable r) {
		Thread t = new Thread(r, "ptp-" + count.incrementAndGet());
		t.setDaemon(true);
		return t;
	}
}
