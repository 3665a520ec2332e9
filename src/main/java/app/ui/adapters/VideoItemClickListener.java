/*
 * Opens a tapped video, choosing the screen by the owning activity. The adapter's listener must be
 * a VideoSelectionCallback.
 */
package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltenor.models.VideoData;
import com.jaltenor.ui.ShareActivity;
import com.jaltenor.ui.fragments.VideoPlayerActivity;

import app.ui.dialogs.VideoSelectionCallback;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter.VideoViewHolder holder;
    public final VideoData video;

    public VideoItemClickListener(VideoListAdapter.VideoViewHolder holder, VideoData video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // With no listener on the adapter, a tap is ignored.
        VideoListAdapter.OnVideoSelectedListener listener = holder.owner().listener;

        if (listener != null) {
            // The listener must be a VideoSelectionCallback; the activity's isMyCreation flag
            // decides the target screen.
            VideoSelectionCallback callback = (VideoSelectionCallback) listener;
            if (callback.activity.isMyCreation) {
                Intent intent = new Intent(callback.activity, ShareActivity.class);
                // The downloaded path is parsed into a Uri and put as a Parcelable extra, and "id"
                // is always 0.
                intent.putExtra("uri", Uri.parse(video.getVideoDownloadedPath())).putExtra("id", 0);
                callback.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(callback.activity, VideoPlayerActivity.class);
                // The video goes across as its toString text under "data", so VideoPlayerActivity
                // must parse that same format.
                intent.putExtra("data", video.toString());
                // Request code 2050 sends the player's result back to callback.activity's
                // onActivityResult.
                callback.activity.startActivityForResult(intent, 2050);
            }
        }
    }
}
