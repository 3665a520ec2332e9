package app.ui.dialogs;

import app.ui.adapters.VideoListAdapter;

import com.jaltenor.ui.VideoListActivity;

/**
 * Wraps the given VideoSelectionListener for the video list adapter; holds nothing else.
 */
public class VideoListItemRef implements VideoListAdapter.OnVideoSelectedListener {
    public final VideoListActivity.VideoSelectionListener selectionListener;

    public VideoListItemRef(VideoListActivity.VideoSelectionListener videoSelectionListener) {
        this.selectionListener = videoSelectionListener;
    }
}
