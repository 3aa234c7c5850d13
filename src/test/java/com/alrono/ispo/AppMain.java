/*
 * Drives the app through three screens in order: the launcher, the live view, and then the gallery
 * reached through the live view's gallery button. After each screen it dumps the visible view tree
 * as text, and at the end it lists every gallery item with its path and size.
 */
package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrono.ptp.ImageRef;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

/**
 * Starts the app from its launcher on the camera folder named by -Dcamera, and prints each screen
 * it reaches and what that screen shows. Not part of the test run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {

	@Test
	public void run() throws Exception {
		// Without -Dcamera the folder is "camera", resolved against the working directory.
		File card = new File(System.getProperty("camera", "camera"));
		VideoPlayerActivity player = TestCamera.liveView(card).get();
		show(TestCamera.starter.get());
		show(player);
		player.findViewById(R.id.stream_gallery).performClick();
		// The click only records an intent, since Robolectric does not launch activities, so the
		// gallery is built by hand from the intent TestCamera.started returns for it.
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
				TestCamera.started(GalleryActivity.class)).setup().get();
		// Waits until the latest dialog no longer shows a progress view, so that the grid holds
		// every file before it is listed.
		TestCamera.await("files read", () -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return !(d.isShowing() && d.findViewById(R.id.dialog_progress) != null);
		});
		show(gallery);
		AdapterView<?> grid = (AdapterView<?>) gallery.findViewById(R.id.gallery);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			ImageRef ir = (ImageRef) grid.getAdapter().getItem(i);
			System.out.println("  " + ir.getSrcPath() + "  " + ir.getSize() + " bytes" + (ir.isImage() ? "" : "  (video)"));
		}
	}

	/**
	 * Prints the screen's class name and its views, then the latest dialog's views indented
	 * further, but only while that dialog is still showing.
	 */
	private static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		texts(screen.getWindow().getDecorView(), "  ");
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			System.out.println("  dialog:");
			texts(d.getWindow().getDecorView(), "    ");
		}
	}

	/**
	 * Walks the tree depth first, and an invisible view hides its whole subtree. A TextView with
	 * text prints that text. Any other leaf, including an empty TextView, prints its resource id
	 * name in brackets, or its class name when it has no id.
	 */
	private static void texts(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + ((TextView) v).getText());
		else if (!(v instanceof ViewGroup))
			System.out.println(indent + "[" + (v.getId() == View.NO_ID ? v.getClass().getSimpleName()
					: v.getResources().getResourceEntryName(v.getId())) + "]");
		// Children of an AdapterView are not walked; run lists the grid's items from its adapter
		// instead.
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), indent);
	}
}
