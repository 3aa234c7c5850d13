/*
 * Robolectric tests of the camera gallery grid and of the loaders behind it. Setup builds a card
 * whose media folder holds a video followed by two images, starts live view, opens the gallery and
 * makes the public DCIM folder that downloads go to, while helpers stand in for long presses,
 * confirm buttons and the title bar. Tests drive selection, delete and download through the grid's
 * buttons and dialogs, checking files on the card, in DCIM and in the cache. Others run image and
 * video loader tasks directly and record what their listeners are told.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static com.alrono.ispo.TestCamera.latestDialogText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrono.ptp.ImageRef;
import com.alrono.util.ImageLoaderTask;
import com.alrono.util.VideoDownloaderTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File card, media, dcim;
	private GalleryActivity gallery;
	private GridView grid;

	@Before
	public void openGallery() throws Exception {
		card = TestCamera.card(tmp.getRoot(), "customerid=5", "mode=1");
		media = new File(card, TestCamera.MEDIA);
		dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dcim.mkdirs();
		gallery = TestCamera.gallery(TestCamera.liveView(card).get(), 3).get();
		grid = (GridView) gallery.findViewById(R.id.gallery);
	}

	@After
	public void noProcessEnd() {
		app().setProperStop(false);
		TestCamera.settle();
	}

	/**
	 * Reads the first child of the action bar, which holds either the app name or the "n of m
	 * selected" count in multi-select.
	 */
	private String title() {
		return ((TextView) ((ViewGroup) gallery.findViewById(R.id.actionbar)).getChildAt(0)).getText().toString();
	}

	/**
	 * Calls the grid's long-click listener directly, passing the position as both position and id,
	 * as a real long press on that cell would.
	 */
	private void longPress(int position) {
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
	}

	/**
	 * Clicks the confirm button of whichever dialog was shown last, so it must only be called once
	 * the question dialog is up.
	 */
	private static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
	}

	/**
	 * Builds the options the gallery would build for a thumbnail; constructing the ImageLoaderTask
	 * over an ImageView may rewrite the type, which the caller reads back without ever running the
	 * task.
	 */
	private ImageLoaderTask.Options thumbnailLoad(ImageRef ir, File thumb) {
		ImageLoaderTask.Options o = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_CAMERA);
		o.cameraThumbnail = true;
		o.cameraImageRef = ir;
		o.srcFile = thumb;
		new ImageLoaderTask(new ImageView(gallery), o, null);
		return o;
	}

	/** A camera file's load or download into dest, as the gallery sets it up. */
	private ImageLoaderTask.Options cameraLoad(ImageRef ir, File dest) {
		ImageLoaderTask.Options o = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_CAMERA);
		o.cameraImageRef = ir;
		o.cameraAct = gallery;
		o.cameraListener = gallery;
		o.ptp = app().getPtpProtocol();
		o.srcFile = dest;
		return o;
	}

	/** Records what an image loader tells its listener. */
	private static ImageLoaderTask.ImageDisplayedListener recorder(List<String> told) {
		return new ImageLoaderTask.ImageDisplayedListener() {
			@Override
			public void onImageDisplayed(ImageView targetView) {
				told.add("displayed");
			}

			@Override
			public void onImageCanceled(ImageView targetView) {
				told.add("failed");
			}
		};
	}

	@Test
	public void gridShowsCachedThumbnailsAndLongPressSelects() throws Exception {
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.gallery_video).getVisibility());
		assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.gallery_video).getVisibility());
		// The cache name carries the card file's byte length: for a 2048-byte IMG_0001.JPG the
		// thumbnail would be thumb_IMG_0001_2048.JPG.
		long size = new File(media, "IMG_0001.JPG").length();
		File thumb = new File(app().getCacheDir(), "thumb_IMG_0001_" + size + ".JPG");
		await("thumbnail cached", thumb::exists);
		// a cached thumbnail named with the camera's size is read from the cache, another is fetched
		ImageRef ir = (ImageRef) grid.getAdapter().getItem(1);
		assertEquals(ImageLoaderTask.Options.TYPE_FILE, thumbnailLoad(ir, thumb).type);
		assertEquals(ImageLoaderTask.Options.TYPE_CAMERA, thumbnailLoad(ir, new File(app().getCacheDir(), "thumb_IMG_0001_1.JPG")).type);

		// A long press enters multi-select and selects the cell; after that a plain item click
		// toggles selection instead of opening the viewer, giving 2 of 3.
		longPress(1);
		assertEquals("1 of 3 selected", title());
		assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.gallery_selected).getVisibility());
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals("2 of 3 selected", title());

		// The first back leaves multi-select and is consumed, so it returns true and restores the
		// app name; the second has nothing to undo and returns false.
		assertTrue(gallery.onBack());
		assertEquals(app().getString(R.string.app_name), title());
		assertFalse(gallery.onBack());
	}

	@Test
	public void deleteSelectedAsksThenDeletesAndCountsFailures() throws Exception {
		// Waiting for the thumbnail first lets the test later prove that deleting IMG_0001 also
		// removes its cached thumbnail.
		long size = new File(media, "IMG_0001.JPG").length();
		await("thumbnail cached", () -> new File(app().getCacheDir(), "thumb_IMG_0001_" + size + ".JPG").exists());
		longPress(1);
		longPress(2);
		assertTrue(new File(media, "IMG_0002.JPG").delete()); // gone from the card behind the app's back
		// With files selected, the multi-select button asks to delete them; the question counts
		// both selected files even though one is already gone.
		gallery.findViewById(R.id.gal_mutisel).performClick();
		assertEquals("Delete the 2 selected files from the camera?", latestDialogText());
		confirm();

		// Three items less the one deleted leaves two; IMG_0002 could not be deleted, so it stays
		// in the grid and stays selected, hence "1 of 2 selected" and a failure count of 1.
		await("deleted", () -> grid.getAdapter().getCount() == 2);
		assertFalse(new File(media, "IMG_0001.JPG").exists());
		assertEquals("1 files could not be deleted.", latestDialogText());
		for (int i = 0; i < 2; i++)
			assertFalse("IMG_0001.JPG".equals(((ImageRef) grid.getAdapter().getItem(i)).getFileName()));
		assertFalse(new File(app().getCacheDir(), "thumb_IMG_0001_" + size + ".JPG").exists());
		assertEquals("1 of 2 selected", title());
	}

	@Test
	public void downloadAllWritesImagesThenTheVideo() throws Exception {
		// With nothing selected the download button takes every file, so the question counts 3.
		gallery.findViewById(R.id.gal_download).performClick();
		assertEquals("Download 3 files? This takes about 1 minutes.", latestDialogText());
		confirm();

		String done = "3 files downloaded to " + dcim.getAbsolutePath() + ".";
		await("downloaded", () -> done.equals(latestDialogText()));
		for (String name : new String[]{"IMG_0001.JPG", "IMG_0002.JPG", "CLIP_0001.MP4"})
			assertArrayEquals(name, Files.readAllBytes(new File(media, name).toPath()), Files.readAllBytes(new File(dcim, name).toPath()));
		// Each downloaded file adds one MediaStore insert; the third being the video URI shows the
		// images are written first and the video last.
		List<Uri> inserted = new ArrayList<>();
		for (ShadowContentResolver.InsertStatement st : shadowOf(gallery.getContentResolver()).getInsertStatements())
			inserted.add(st.getUri());
		assertEquals(3, inserted.size());
		assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inserted.get(2));
		// the video's transfer ran behind the determinate progress bar, counted in KB
		ProgressBar bar = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.findViewById(R.id.dialog_progress_2) != null)
				bar = (ProgressBar) d.findViewById(R.id.dialog_progress_2);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(new File(media, "CLIP_0001.MP4").length() / 1024, bar.getMax());

	}

	@Test
	public void filesAlreadyDownloadedAreSkipped() throws Exception {
		// Identical copies already in DCIM make every file count as skipped, so nothing is
		// written.
		for (String name : new String[]{"IMG_0001.JPG", "IMG_0002.JPG", "CLIP_0001.MP4"})
			Files.copy(new File(media, name).toPath(), new File(dcim, name).toPath());
		gallery.findViewById(R.id.gal_download).performClick();
		confirm();
		await("skipped", () -> "0 files downloaded, 3 skipped.".equals(latestDialogText()));
	}

	@Test
	public void aDifferingLocalImageGetsANumberedName() throws Exception {
		// A different file under the same name is kept, and the download lands under the next
		// numbered name, IMG_0001(2).JPG.
		TestCamera.write(new File(dcim, "IMG_0001.JPG"), "an older picture");
		longPress(1);
		gallery.findViewById(R.id.gal_download).performClick();
		confirm();

		await("downloaded", () -> latestDialogText() != null && latestDialogText().startsWith("1 files downloaded"));
		assertArrayEquals(Files.readAllBytes(new File(media, "IMG_0001.JPG").toPath()),
				Files.readAllBytes(new File(dcim, "IMG_0001(2).JPG").toPath()));
	}

	@Test
	public void notEnoughSpaceStopsTheDownload() {
		// 1 << 20 is 1048576 bytes; the not-enough-space dialog appears straight from the download
		// click, before any confirm.
		TestCamera.freeSpace(1 << 20);
		gallery.findViewById(R.id.gal_download).performClick();
		assertEquals(app().getString(R.string.dialog_not_enough_space), latestDialogText());
	}

	@Test
	public void tapsAndEmptySelectionsGiveToasts() {
		// Position 0 is the video, which the gallery does not open; position 1 starts the image
		// viewer with the card path of IMG_0001.JPG as its extra.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals(app().getString(R.string.gallery_view_video_not_supported), ShadowToast.getTextOfLatestToast());

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent viewer = TestCamera.started(ImageViewActivity.class);
		assertEquals(TestCamera.MEDIA + "IMG_0001.JPG", viewer.getStringExtra("com.alrono.ptp.image"));

		gallery.findViewById(R.id.gal_mutisel).performClick(); // into multi-select, nothing selected
		gallery.findViewById(R.id.gal_download).performClick();
		assertEquals(app().getString(R.string.gallery_no_file_selected), ShadowToast.getTextOfLatestToast());
		// The toast shadow is reset so the next assertion proves that leaving multi-select with
		// nothing selected raises the toast again on its own.
		ShadowToast.reset();
		gallery.findViewById(R.id.gal_mutisel).performClick();
		assertEquals(app().getString(R.string.gallery_no_file_selected), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCellBoundToAStalePositionIsBoundWhenRecycled() {
		// Position 3 is one past the three items; that cell is then handed back as convertView for
		// position 0 and must be rebound to show the video badge.
		View cell = grid.getAdapter().getView(3, null, grid);
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, cell, grid).findViewById(R.id.gallery_video).getVisibility());
	}

	@Test
	public void anImageGoneFromTheCardIsNotCountedAndTheRestDownload() throws Exception {
		// With IMG_0002 gone from the card before the download, it is reported as skipped, not
		// downloaded, and no file for it reaches DCIM.
		assertTrue(new File(media, "IMG_0002.JPG").delete());
		gallery.findViewById(R.id.gal_download).performClick();
		confirm();
		await("downloaded", () -> "2 files downloaded, 1 skipped.".equals(latestDialogText()));
		assertFalse(new File(dcim, "IMG_0002.JPG").exists());
	}

	@Test
	public void theImageLoaderSavesANetworkFileAndReportsAFailedSave() throws Exception {
		List<String> told = Collections.synchronizedList(new ArrayList<>());
		File src = new File(media, "IMG_0001.JPG"), dest = new File(tmp.getRoot(), "net.jpg");
		// A TYPE_NETWORK load whose URL is a file: URI of the card image; the listener's single
		// call means the copy in dest is complete.
		ImageLoaderTask.Options net = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_NETWORK);
		net.srcUrl = src.toURI().toString();
		net.srcFile = dest;
		new ImageLoaderTask(net, recorder(told)).execute();
		await("network image saved", () -> told.size() == 1);
		assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(dest.toPath()));

		// a camera image that cannot be saved is not reported as downloaded
		ImageLoaderTask.Options cam = cameraLoad((ImageRef) grid.getAdapter().getItem(1), new File(tmp.getRoot(), "gone/IMG_0001.JPG"));
		new ImageLoaderTask(cam, recorder(told)).execute();
		await("save failed", () -> told.size() == 2);
		assertEquals(Arrays.asList("displayed", "failed"), told);
	}

	@Test
	public void aCopyBesideTheTargetIsMovedAndShown() throws Exception {
		List<String> told = Collections.synchronizedList(new ArrayList<>());
		File copy = new File(tmp.getRoot(), "copy.jpg"), dest = new File(tmp.getRoot(), "IMG_0001.JPG");
		Files.copy(new File(media, "IMG_0001.JPG").toPath(), copy.toPath());
		ImageLoaderTask.Options o = cameraLoad((ImageRef) grid.getAdapter().getItem(1), dest);
		// The copy is given as the secondary file with moveCache set; the test expects the image
		// shown, dest present and a single displayed report.
		o.cameraSecFile = copy;
		o.moveCache = true;
		ImageView view = new ImageView(gallery);
		ImageLoaderTask loader = new ImageLoaderTask(view, o, recorder(told));
		view.setTag(loader);
		loader.execute();
		await("image shown", () -> view.getDrawable() != null && ((BitmapDrawable) view.getDrawable()).getBitmap() != null);
		assertTrue(dest.exists());
		assertEquals(Arrays.asList("displayed"), told);
	}

	@Test
	public void theVideoDownloaderSavesTheCameraFileAndReportsAFailedSave() throws Exception {
		List<String> told = Collections.synchronizedList(new ArrayList<>());
		VideoDownloaderTask.VideoDownloadedListener listener = new VideoDownloaderTask.VideoDownloadedListener() {
			@Override
			public void onVideoDownloaded(String filename) {
				told.add("downloaded " + filename);
			}

			@Override
			public void onVideoDownloadCanceled(String filename) {
				told.add("failed " + filename);
			}
		};
		File dest = new File(tmp.getRoot(), "clip.mp4");
		// The two-argument constructor names no file, so success is reported with a null filename;
		// the three-argument one passes CLIP_0001.MP4 through to the failure report.
		new VideoDownloaderTask(video(dest), listener).execute();
		await("video saved", () -> told.size() == 1);
		assertArrayEquals(Files.readAllBytes(new File(media, "CLIP_0001.MP4").toPath()), Files.readAllBytes(dest.toPath()));

		// a save into a folder that is not there fails, and is reported so
		new VideoDownloaderTask("CLIP_0001.MP4", video(new File(tmp.getRoot(), "gone/clip.mp4")), listener).execute();
		await("save failed", () -> told.size() == 2);
		assertEquals(Arrays.asList("downloaded null", "failed CLIP_0001.MP4"), told);
	}

	/**
	 * Options for downloading the grid's item 0, the video, into dest, set up as the gallery would
	 * set them.
	 */
	private VideoDownloaderTask.Options video(File dest) {
		VideoDownloaderTask.Options o = new VideoDownloaderTask.Options(ImageLoaderTask.Options.TYPE_CAMERA);
		o.cameraVideoRef = (ImageRef) grid.getAdapter().getItem(0);
		o.cameraAct = gallery;
		o.cameraListener = gallery;
		o.ptp = app().getPtpProtocol();
		o.srcFile = dest;
		return o;
	}
}
