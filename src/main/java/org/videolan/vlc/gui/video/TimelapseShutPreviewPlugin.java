/*
 * Hides the video preview surface and paints the base layout black when a timelapse starts with a
 * short interval, and shows the surface again when the timelapse is stopping. The attach method
 * stores the activity, and the event handler looks it up on each event and does nothing once it
 * has been collected.
 */
package org.videolan.vlc.gui.video;

import android.view.View;

import com.alrono.ispo.R;
import com.alrono.sportcam.c.SettingItem;
import com.alrono.sportcam.c.SettingsManager;
import com.alrono.sportcam.c.CameraState;
import com.alrono.sportcam.d.TimelapseEvent;
import com.alrono.sportcam.d.EventBusProvider;

import java.lang.ref.WeakReference;

public class TimelapseShutPreviewPlugin implements IPlayerControlPlugin {
    /**
     * Held weakly so the plugin does not keep a finished activity reachable.
     */
    private WeakReference<VideoPlayerActivity> owner;

    @Override
    public void onAttached(IPlayerControl owner) {
        // Forwards to the typed overload; the cast throws ClassCastException for any other owner
        // type.
        onAttached((VideoPlayerActivity) owner);
    }

    public void onAttached(VideoPlayerActivity owner) {
        this.owner = new WeakReference<>(owner);
        EventBusProvider.a().a(this);
    }

    @Override
    public void onDetached() {
        this.owner = null;
        EventBusProvider.a().d(this);
    }

    public void onEventMainThread(TimelapseEvent event) {
        VideoPlayerActivity owner = this.owner.get();
        if (owner != null) {
            switch (event.a()) {
                case Timelapse_Started: {
                    // Read again on every start, so a changed interval applies to the next
                    // timelapse.
                    SettingItem timelapseIntervalSettings = SettingsManager.b().b("Timelapse Interval");
                    // Short interval: hide the preview surface and show a black background instead
                    if (timelapseIntervalSettings != null && timelapseIntervalSettings.c() < 5 && CameraState.a().v()) {
                        owner.getRootView().findViewById(R.id.player_surface_container).setVisibility(View.INVISIBLE);
                        owner.getRootView().findViewById(R.id.lay_base).setBackgroundColor(0xFF000000);
                    }
                    break;
                }
                case Timelapse_Stopping: {
                    // Runs unconditionally, whether or not the start branch changed these views.
                    owner.getRootView().findViewById(R.id.player_surface_container).setVisibility(View.VISIBLE);
                    owner.getRootView().findViewById(R.id.lay_base).setBackgroundDrawable(null);
                    break;
                }
                // Other event kinds leave the views unchanged.
                default:
                    break;
            }
        }
    }
}
