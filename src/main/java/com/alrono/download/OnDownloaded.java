/*
 * Receives each streamed chunk; only the first read bytes of data are meaningful.
 */
package com.alrono.download;

import java.io.IOException;

public interface OnDownloaded {
	void dataDownloaded(final byte[] data, int read) throws IOException;
}
