package com.alrono.ispo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.alrono.ptp.PtpProtocol;
import com.alrono.ptpviewer.PtpViewerApplication;
import com.alrono.util.ModifiedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

import org.robolectric.RuntimeEnvironment;
import org.videolan.vlc.AudioServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/**
 * A stand-in camera's card for the tests, and the waits that let the app's background work reach
 * the main thread.
 */
public class TestCamera {
	/**
	 * Relative to the root handed to card().
	 */
	public static final String MEDIA = "/DCIM/100MEDIA";

	public static PtpViewerApplication app() {
		return (PtpViewerApplication) RuntimeEnvironment.getApplication();
	}

	/** A card with a video and two real JPEGs in DCIM/100MEDIA, and the given .camera lines. */
	public static File card(File root, String... config) throws IOException {
		File media = new File(root, MEDIA);
		media.mkdirs();
		for (String name : new String[]{"IMG_0001.JPG", "IMG_0002.JPG"}) {
			BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
			// Gives each image a pixel of its own colour.
			img.setRGB(1, 1, name.hashCode());
			ImageIO.write(img, "jpg", new File(media, name));
		}
		// 47 characters repeated 2000 times: a clip of 94,000 bytes.
		write(new File(media, "CLIP_0001.MP4"), "not really a video, but a file of its own size\n".repeat(2000));
		StringBuilder sb = new StringBuilder();
		for (String line : config)
			sb.append(line).append('\n');
		write(new File(root, ".camera"), sb.toString());
		return root;
	}

	public static void write(File f, String text) throws IOException {
		// Appends, so calling card() twice on one root doubles the clip and adds to the old
		// .camera lines.
		try (FileWriter w = new FileWriter(f, true)) {
			w.write(text);
		}
	}

	/** Points the app's port setting at the card and gives the phone Wi-Fi and free space. */
	public static void connect(File card, boolean wifi) {
		PreferenceManager.getDefaultSharedPreferences(app()).edit()
				.putString(PtpProtocol.PREF_PORT, "disk:" + card.getAbsolutePath()).commit();
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without Wi-Fi the active network is a disconnected Wi-Fi one, not null.
		NetworkInfo info = ShadowNetworkInfo.newInstance(wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
		shadowOf(cm).setActiveNetworkInfo(info);
		freeSpace(1L << 30);
		// the player service is bound before the starter appends the stream
		AudioServiceController.getInstance().bindAudioService(app());
	}

	public static void freeSpace(long bytes) {
		// ShadowStatFs blocks are 4096 bytes: 1 GiB gives 262,144 free of 1,048,576 blocks (4
		// GiB).
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, (int) (bytes / 4096), (int) (bytes / 4096));
	}

	/** The message of the dialog on screen, or null when none shows. */
	public static String latestDialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.dialog_msg)).getText().toString() : null;
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void await(String what, BooleanSupplier condition) {
		// Wall-clock time, since background threads run in real time while the looper moves only
		// when idled.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	/**
	 * Waits until the loaders' pool has finished the work a test left behind: one task per pool
	 * thread, each holding its thread until all of them run, can only all run once every earlier
	 * task has ended. What those tasks posted to the main thread then runs too, so none of it
	 * reaches the next test.
	 */
	public static void settle() {
		// Must equal the pool's thread count. With more, every thread waits for a task that never
		// gets one, and await fails after ten seconds. With fewer, these tasks can end while
		// earlier ones still run.
		int poolThreads = 3; // ModifiedAsyncTask's POOL_SIZE
		CountDownLatch running = new CountDownLatch(poolThreads), done = new CountDownLatch(poolThreads);
		for (int i = 0; i < poolThreads; i++)
			new ModifiedAsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					running.countDown();
					try {
						running.await();
					} catch (InterruptedException e) {
						// Keeps the interrupt flag, and this task returns without waiting for the
						// others.
						Thread.currentThread().interrupt();
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					// Runs on the main thread, which await idles between its checks.
					done.countDown();
				}
			}.execute();
		await("loaders finished", () -> done.getCount() == 0);
	}

	/** The launcher's screen of the last liveView. */
	public static ActivityController<StarterActivity> starter;

	/** From the launcher to the live view, on the given card. */
	public static ActivityController<VideoPlayerActivity> liveView(File card) {
		connect(card, true);
		starter = Robolectric.buildActivity(StarterActivity.class).setup();
		// Robolectric only records started activities, so the live view is built from the intent
		// the app started, extras included.
		ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
				started(VideoPlayerActivity.class)).setup();
		await("stream playing", () -> app().getRtspProtocol().isPlaying());
		// the stream's result reaches the starter, which the live view covers, as on a phone
		shadowOf(Looper.getMainLooper()).idle();
		starter.pause();
		return player;
	}

	/** The gallery, opened by the live view's button, once it lists the card's files. */
	public static ActivityController<GalleryActivity> gallery(VideoPlayerActivity player, int files) {
		player.findViewById(R.id.stream_gallery).performClick();
		ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class,
				started(GalleryActivity.class)).setup();
		GridView grid = (GridView) gallery.get().findViewById(R.id.gallery);
		// The adapter's count can match before the grid has laid out its cells, so both are
		// awaited.
		await(files + " files listed", () -> grid.getAdapter().getCount() == files && grid.getChildCount() == files);
		return gallery;
	}

	/** Waits for the app to start the given screen, passing over the others it started. */
	public static Intent started(Class<?> screen) {
		Intent[] found = new Intent[1];
		await(screen.getSimpleName() + " started", () -> {
			Intent i;
			// Intents for other screens are drained and lost, so a later started() cannot find
			// them.
			while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}
}
