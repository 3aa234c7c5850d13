package com.alrono.download;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Observable;

/**
 * Reads a URL either into memory or in chunks to an OnDownloaded callback, notifying observers on
 * each status change.
 */
public class Downloader extends Observable {

	public final static int DOWNLOADING = 0;
	public final static int PAUSED = 1;
	public final static int COMPLETE = 2;
	public final static int CANCELLED = 3;
	public final static int ERROR = 4;   
	public final static String[] STATUSES = { "Downloading", "Paused", "Complete", "Cancelled", "Error" };

	/**
	 * Chunk size for each read and for streamed callbacks.
	 */
	public final static int MAX_ONE_TIME_READ_SIZE = 8092;
	/**
	 * Each instance reads into its own buffer, so downloads running at once keep their data apart.
	 */
	private final byte[] buffer = new byte[MAX_ONE_TIME_READ_SIZE];

	private final OnDownloaded listener;
	private final URL url; // download URL
	private int size; // content length, -1 until connected or when the server gives none
	private int downloaded; // number of bytes downloaded
	private volatile int status; // current status of download, set from other threads too
	private ByteArrayOutputStream bout;
	private String errorMsg;
	private Throwable errorExp;
	
	private final boolean streaming;

	public Downloader(OnDownloaded listener, URL url, boolean streaming) {
		this.listener = listener;
		this.url = url;
		size = -1;
		downloaded = 0;
		status = DOWNLOADING;
		this.streaming = streaming;
	}

	public String getUrl() {
		return url.toString();
	}

	public int getSize() {
		return size;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public int getProgress() {
		// Progress in hundredths of a percent; the long product keeps downloaded * 10000 from
		// overflowing int.
		return (int) ( (downloaded * 10000L) / size);
	}

	public int getStatus() {
		return status;
	}

	public void pause() {
		status = PAUSED;
		stateChanged();
	}

	public void resume() {
		status = DOWNLOADING;
		stateChanged();
		// Continues after the bytes already counted in downloaded.
		download();
	}

	public void cancel() {
		status = CANCELLED;
		stateChanged();
	}

	private void error(String msg, Throwable t) {
		errorMsg = msg;
		errorExp = t;
		status = ERROR;
		if(t == null) {
			Log.e(Downloader.class.getSimpleName(), "error=" + errorMsg);
		} else {
			t.printStackTrace();
		}
		stateChanged();
	}
	
	public String getErrorMessage() {
		return errorMsg;
	}

	public Throwable getErrorException() {
		return errorExp;
	}

	public void download() {
		BufferedInputStream bin = null;

		try {
			URLConnection urlConn = url.openConnection();
			size = urlConn.getContentLength();

			bin = new BufferedInputStream(urlConn.getInputStream(), MAX_ONE_TIME_READ_SIZE);
			// Skips what an earlier, paused run has already handed on.
			long skip = downloaded;
			while(skip > 0 && bin.read() != -1) skip--;

			if(!streaming && bout == null) {
				bout = new ByteArrayOutputStream(MAX_ONE_TIME_READ_SIZE);
			}
			int buffpos = 0;
			for(;;) {
				// Pause and cancel are checked only between reads, so a blocked read finishes first.
				if(status != DOWNLOADING) break;

				// Fills the rest of the buffer; a chunk is handed on only when the buffer is full.
				int read = bin.read(buffer, buffpos, buffer.length - buffpos);

				if(read == -1) break;

				buffpos += read;

				if(streaming) {
					if(buffpos == buffer.length) {
						listener.dataDownloaded(buffer, buffpos);
						downloaded += buffpos;
						buffpos = 0;
					}
				} else {
					if(buffpos == buffer.length) {
						bout.write(buffer, 0, buffpos);
						downloaded += buffpos;
						buffpos = 0;
					}
				}
			}
			// Flushes the partial last chunk, even when it is empty or the download was paused or
			// cancelled.
			if(streaming) {
				listener.dataDownloaded(buffer, buffpos);
				downloaded += buffpos;
			} else {
				bout.write(buffer, 0, buffpos);
				downloaded += buffpos;
			}

			bin.close();
			// A paused or cancelled download keeps its status.
			if(status == DOWNLOADING) {
				status = COMPLETE;
				stateChanged();
			}
		} catch(Exception e) {
			error("Exception", e);


		} finally {
			if(bin != null) {
				try {
					bin.close();
				} catch(Exception e) {
				}
			}
		}
	}

	private void stateChanged() {
		setChanged();
		notifyObservers();
	}

	/**
	 * Null in streaming mode or before download() has run.
	 */
	public byte[] getData() {
		return bout == null ? null : bout.toByteArray();
	}
}
