package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltenor.models.VideoData;
import com.jaltenor.ui.ShareActivity;
import com.jaltenor.ui.fragments.VideoPlayerActivity;

import app.ui.dialogs.VideoListItemRef;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter.VideoViewHolder holder;
    public final VideoData video;

    public VideoItemClickListener(VideoListAdapter.VideoViewHolder holder, VideoData video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time; a null listener turns clicks off.
        VideoListAdapter.OnVideoSelectedListener listener = holder.owner().listener;

        if (listener != null) {
            // The listener must be a VideoListItemRef; the activity's isMyCreation flag decides the
            // target screen.
            VideoListItemRef ref = (VideoListItemRef) listener;
            if (ref.activity.isMyCreation) {
                Intent intent = new Intent(ref.activity, ShareActivity.class);
                // Downloaded videos go to sharing by file uri, with id fixed at 0.
                intent.putExtra("uri", Uri.parse(video.getVideoDownloadedPath())).putExtra("id", 0);
                ref.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(ref.activity, VideoPlayerActivity.class);
                // The player receives the video in its string form; request code 2050 marks the
                // return.
                intent.putExtra("data", video.toString());
                ref.activity.startActivityForResult(intent, 2050);
            }
        }
    }
}
