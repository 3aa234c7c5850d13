/*
 * Robolectric tests of the full-screen image viewer opened from the gallery. Setup taps the grid,
 * then builds the viewer from the intent the gallery started. Tests press the viewer's next,
 * previous, delete and download buttons and tap the current page, then check the pager position,
 * bar visibility, files on the card and in DCIM, and the dialogs shown.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static com.alrono.ispo.TestCamera.latestDialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File media;
	private ImageViewActivity viewer;
	private ViewPager pager;

	/** Taps the second image in the gallery (the video comes first). */
	@Before
	public void openViewer() throws Exception {
		File card = TestCamera.card(tmp.getRoot(), "customerid=5");
		media = new File(card, TestCamera.MEDIA);
		GalleryActivity gallery = TestCamera.gallery(TestCamera.liveView(card).get(), 3).get();
		GridView grid = (GridView) gallery.findViewById(R.id.gallery);
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		viewer = Robolectric.buildActivity(ImageViewActivity.class, TestCamera.started(ImageViewActivity.class)).setup().get();
		pager = (ViewPager) viewer.findViewById(R.id.image_pager);
	}

	@After
	public void noProcessEnd() {
		app().setProperStop(false);
		TestCamera.settle();
	}

	/**
	 * After the click the main looper is run 500 ms ahead, so posted work and short animations
	 * such as the pager's scroll finish before anything is asserted.
	 */
	private void click(int id) {
		viewer.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/**
	 * The current page is the child whose left edge equals the pager's scroll offset; if none
	 * matches, the first child is returned.
	 */
	private View page() {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View v = pager.getChildAt(i);
			if (v.getLeft() == pager.getScrollX())
				return v;
		}
		return pager.getChildAt(0);
	}

	@Test
	public void opensAtTheTappedImageAndStopsAtTheEnds() {
		// Only the two images are paged, not the video; index 1 is the second image, the one
		// tapped.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// Next on the last page and previous on the first leave the index unchanged.
		click(R.id.image_next);
		assertEquals(1, pager.getCurrentItem());
		click(R.id.image_prev);
		assertEquals(0, pager.getCurrentItem());
		click(R.id.image_prev);
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void aPageTapFadesTheBarsOutAndIn() {
		View bar = viewer.findViewById(R.id.actionbar), ctrls = viewer.findViewById(R.id.ctrls);
		// Each tap toggles both bars; one second of looper time lets the fade finish before the
		// visibility checks.
		page().performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertEquals(View.INVISIBLE, ctrls.getVisibility());
		page().performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, ctrls.getVisibility());
	}

	@Test
	public void deleteRemovesThePageAndTheLastOneClosesTheViewer() {
		// In the viewer the gal_mutisel button deletes the current image after confirmation; the
		// second delete removes the last page, which closes the viewer with the no_pics toast.
		click(R.id.gal_mutisel);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		await("deleted", () -> pager.getAdapter().getCount() == 1);
		assertFalse(new File(media, "IMG_0002.JPG").exists());

		click(R.id.gal_mutisel);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		await("closed", viewer::isFinishing);
		assertEquals(app().getString(R.string.no_pics), ShadowToast.getTextOfLatestToast());
		assertFalse(new File(media, "IMG_0001.JPG").exists());
	}

	@Test
	public void downloadWritesTheImageAndNamesTheFolder() {
		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dcim.mkdirs();
		// The download waits until the page has a drawable, so the image is loaded before the
		// button is pressed.
		await("page shown", () -> ((ImageView) page().findViewById(R.id.full_image)).getDrawable() != null);
		click(R.id.gal_download);
		String done = "Image downloaded to " + dcim.getAbsolutePath() + ".";
		await("downloaded", () -> done.equals(latestDialogText()));
		assertEquals(new File(media, "IMG_0002.JPG").length(), new File(dcim, "IMG_0002.JPG").length());
		assertTrue(new File(dcim, "IMG_0002.JPG").exists());
	}

	@Test
	public void aDownloadThatFailsSaysSo() {
		// The shown image is awaited under its own name in the cache folder; with both that copy
		// and the card file gone, the download has no source and the failed dialog appears.
		File cached = new File(app().getCacheDir(), "IMG_0002.JPG");
		await("page cached", cached::exists);
		assertTrue(cached.delete()); // the phone cleared its cache
		assertTrue(new File(media, "IMG_0002.JPG").delete()); // gone from the card behind the app's back
		click(R.id.gal_download);
		await("failure shown", () -> app().getString(R.string.dialog_failed).equals(latestDialogText()));
	}
}
