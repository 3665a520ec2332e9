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
        VideoListAdapter.OnVideoSelectedListener listener = holder.this$0.listener;

        if (listener != null) {
            VideoData video = this.video;
            // The listener must be a VideoListItemRef; the host's showDownloaded flag decides the
            // target screen.
            VideoListItemRef ref = (VideoListItemRef) listener;
            if (ref.host.this$0.showDownloaded) {
                Intent intent = new Intent(ref.host.this$0, ShareActivity.class);
                // Downloaded videos go to sharing by file uri, with id fixed at 0.
                intent.putExtra("uri", Uri.parse(video.getVideoDownloadedPath())).putExtra("id", 0);
                ref.host.this$0.startActivity(intent);
            } else {
                Intent intent = new Intent(ref.host.this$0, VideoPlayerActivity.class);
                // The player receives the video in its string form; request code 2050 marks the
                // return.
                intent.putExtra("data", video.toString());
                ref.host.this$0.startActivityForResult(intent, 2050);
            }
        }
    }
}
