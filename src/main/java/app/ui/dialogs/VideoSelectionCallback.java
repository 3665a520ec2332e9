package app.ui.dialogs;

import app.ui.adapters.VideoListAdapter;

import com.jaltenor.ui.VideoListActivity;

/**
 * Given to the video list adapter; holds only the list activity.
 */
public class VideoSelectionCallback implements VideoListAdapter.OnVideoSelectedListener {
    public final VideoListActivity activity;

    public VideoSelectionCallback(VideoListActivity activity) {
        this.activity = activity;
    }
}
