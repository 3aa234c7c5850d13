package com.alrono.ispo;

import static com.alrono.ispo.TestCamera.app;
import static com.alrono.ispo.TestCamera.await;
import static com.alrono.ispo.TestCamera.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.videolan.vlc.gui.video.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void noProcessEnd() {
		app().setProperStop(false);
	}

	@Test
	public void launcherReachesLiveViewWhoseButtonOpensTheGallery() throws Exception {
		File card = TestCamera.card(tmp.getRoot(), "customerid=5", "mode=1");
		TestCamera.connect(card, true);

		Robolectric.buildActivity(StarterActivity.class).setup();
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, started(VideoPlayerActivity.class))
				.setup().get();
		await("stream playing", () -> app().getRtspProtocol().isPlaying());
		assertTrue(app().getPtpProtocol().isConnected());

		player.findViewById(R.id.stream_gallery).performClick();
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started(GalleryActivity.class)).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.gallery);
		await("three files listed", () -> grid.getAdapter().getCount() == 3);
		assertEquals(3, grid.getAdapter().getCount());
	}
}
