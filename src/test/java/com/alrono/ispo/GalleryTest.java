package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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
	}

	private String title() {
		return ((TextView) ((ViewGroup) gallery.findViewById(R.id.actionbar)).getChildAt(0)).getText().toString();
	}

	private void longPress(int position) {
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
	}

	private static String latestDialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.dialog_msg)).getText().toString() : null;
	}

	private static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
	}

	private ImageLoaderTask.Options thumbnailLoad(ImageRef ir, File thumb) {
		ImageLoaderTask.Options o = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_CAMERA);
		o.cameraThumbnail = true;
		o.cameraImageRef = ir;
		o.srcFile = thumb;
		new ImageLoaderTask(new ImageView(gallery), o, null);
		return o;
	}

	@Test
	public void gridShowsCachedThumbnailsAndLongPressSelects() throws Exception {
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.gallery_video).getVisibility());
		assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.gallery_video).getVisibility());
		long size = new File(media, "IMG_0001.JPG").length();
		File thumb = new File(app().getCacheDir(), "thumb_IMG_0001_" + size + ".JPG");
		await("thumbnail cached", thumb::exists);
		// a cached thumbnail named with the camera's size is read from the cache, another is fetched
		ImageRef ir = (ImageRef) grid.getAdapter().getItem(1);
		assertEquals(ImageLoaderTask.Options.TYPE_FILE, thumbnailLoad(ir, thumb).type);
		assertEquals(ImageLoaderTask.Options.TYPE_CAMERA, thumbnailLoad(ir, new File(app().getCacheDir(), "thumb_IMG_0001_1.JPG")).type);

		longPress(1);
		assertEquals("1 of 3 selected", title());
		assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.gallery_selected).getVisibility());
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals("2 of 3 selected", title());

		assertTrue(gallery.onBack());
		assertEquals(app().getString(R.string.app_name), title());
		assertFalse(gallery.onBack());
	}

	@Test
	public void deleteSelectedAsksThenDeletesAndCountsFailures() throws Exception {
		long size = new File(media, "IMG_0001.JPG").length();
		await("thumbnail cached", () -> new File(app().getCacheDir(), "thumb_IMG_0001_" + size + ".JPG").exists());
		longPress(1);
		longPress(2);
		assertTrue(new File(media, "IMG_0002.JPG").delete()); // gone from the card behind the app's back
		gallery.findViewById(R.id.gal_mutisel).performClick();
		assertEquals("Delete the 2 selected files from the camera?", latestDialogText());
		confirm();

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
		gallery.findViewById(R.id.gal_download).performClick();
		assertEquals("Download 3 files? This takes about 1 minutes.", latestDialogText());
		confirm();

		String done = "3 files downloaded to " + dcim.getAbsolutePath() + ".";
		await("downloaded", () -> done.equals(latestDialogText()));
		for (String name : new String[]{"IMG_0001.JPG", "IMG_0002.JPG", "CLIP_0001.MP4"})
			assertArrayEquals(name, Files.readAllBytes(new File(media, name).toPath()), Files.readAllBytes(new File(dcim, name).toPath()));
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
		for (String name : new String[]{"IMG_0001.JPG", "IMG_0002.JPG", "CLIP_0001.MP4"})
			Files.copy(new File(media, name).toPath(), new File(dcim, name).toPath());
		gallery.findViewById(R.id.gal_download).performClick();
		confirm();
		await("skipped", () -> "0 files downloaded, 3 skipped.".equals(latestDialogText()));
	}

	@Test
	public void aDifferingLocalImageGetsANumberedName() throws Exception {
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
		TestCamera.freeSpace(1 << 20);
		gallery.findViewById(R.id.gal_download).performClick();
		assertEquals(app().getString(R.string.dialog_not_enough_space), latestDialogText());
	}

	@Test
	public void tapsAndEmptySelectionsGiveToasts() {
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals(app().getString(R.string.gallery_view_video_not_supported), ShadowToast.getTextOfLatestToast());

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent viewer = TestCamera.started(ImageViewActivity.class);
		assertEquals(TestCamera.MEDIA + "IMG_0001.JPG", viewer.getStringExtra("com.alrono.ptp.image"));

		gallery.findViewById(R.id.gal_mutisel).performClick(); // into multi-select, nothing selected
		gallery.findViewById(R.id.gal_download).performClick();
		assertEquals(app().getString(R.string.gallery_no_file_selected), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		gallery.findViewById(R.id.gal_mutisel).performClick();
		assertEquals(app().getString(R.string.gallery_no_file_selected), ShadowToast.getTextOfLatestToast());
	}
}
