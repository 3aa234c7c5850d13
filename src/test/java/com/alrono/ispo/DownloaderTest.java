/*
 * Each test writes 20000 seeded random bytes to a temporary file and downloads its file URL,
 * handing each chunk to a callback. The checks follow download() directly, so they rely on it
 * returning only once the download has completed, paused or been cancelled.
 */
package com.alrono.ispo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alrono.download.Downloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The downloader on local files: chunks, pause and resume, cancel. */
public class DownloaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private URL file(String name, int seed) throws Exception {
		byte[] data = new byte[20000];
		// Each file gets its own seed, so data from one download landing in the other's output
		// would show up as a mismatch.
		new Random(seed).nextBytes(data);
		File f = tmp.newFile(name);
		Files.write(f.toPath(), data);
		return f.toURI().toURL();
	}

	private static byte[] bytes(URL url) throws Exception {
		return Files.readAllBytes(new File(url.toURI()).toPath());
	}

	@Test
	public void twoDownloadsAtOnceKeepTheirOwnData() throws Exception {
		URL a = file("a", 1), b = file("b", 2);
		ByteArrayOutputStream outA = new ByteArrayOutputStream(), outB = new ByteArrayOutputStream();
		// outA is empty only during the first chunk, so download B runs exactly once, nested
		// inside A's callback.
		new Downloader((data, read) -> {
			// the other download runs while this chunk is being handed on
			if (outA.size() == 0)
				new Downloader((d, r) -> outB.write(d, 0, r), b, true).download();
			outA.write(data, 0, read);
		}, a, true).download();
		assertArrayEquals(bytes(a), outA.toByteArray());
		assertArrayEquals(bytes(b), outB.toByteArray());
	}

	@Test
	public void pauseStopsTheDownloadAndResumeGoesOnWhereItStopped() throws Exception {
		URL url = file("video", 3);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Downloader[] dl = new Downloader[1];
		dl[0] = new Downloader((data, read) -> {
			out.write(data, 0, read);
			// Pauses once the buffer holds exactly one maximal read, and only while the status is
			// still DOWNLOADING.
			if (out.size() == Downloader.MAX_ONE_TIME_READ_SIZE && dl[0].getStatus() == Downloader.DOWNLOADING)
				dl[0].pause();
		}, url, true);
		dl[0].download();
		assertEquals(Downloader.PAUSED, dl[0].getStatus());
		assertEquals(Downloader.MAX_ONE_TIME_READ_SIZE, dl[0].getDownloaded());
		// Progress counts ten-thousandths of the total with integer division; for example, a first
		// chunk of 5000 bytes would give 5000 × 10000 / 20000 = 2500.
		assertEquals(Downloader.MAX_ONE_TIME_READ_SIZE * 10000 / 20000, dl[0].getProgress());

		dl[0].resume();
		assertEquals(Downloader.COMPLETE, dl[0].getStatus());
		assertArrayEquals(bytes(url), out.toByteArray());
		// 10000 means the whole file has been read.
		assertEquals(10000, dl[0].getProgress());
	}

	@Test
	public void aCancelledDownloadStaysCancelled() throws Exception {
		Downloader[] dl = new Downloader[1];
		// The callback cancels at the first chunk, so exactly one chunk is counted. The observer,
		// which records the status at each notification, must never see COMPLETE.
		dl[0] = new Downloader((data, read) -> dl[0].cancel(), file("c", 4), true);
		List<Integer> seen = new ArrayList<>();
		dl[0].addObserver((o, arg) -> seen.add(dl[0].getStatus()));
		dl[0].download();
		assertEquals(Downloader.CANCELLED, dl[0].getStatus());
		assertEquals(Downloader.MAX_ONE_TIME_READ_SIZE, dl[0].getDownloaded());
		assertFalse(seen.contains(Downloader.COMPLETE));
	}
}
