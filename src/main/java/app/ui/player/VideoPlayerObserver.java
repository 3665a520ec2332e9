package app.ui.player;

import android.content.Intent;

import com.jaltenor.models.VideoData;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.ui.fragments.VideoPlayerActivity;

import h.a.m.b.m_2;
import h.a.m.c.b;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerObserver implements m_2 {
    public final VideoPlayerActivity activity;

    @Override
    public void e(b d) {

    }

    /**
     * The emitted value is a list of image paths. EditActivity is opened with the video data as a
     * string and those paths, and the result returns under request code 7878.
     */
    @Override
    public void b(Object o) {
        List<String> images = (List<String>) o;
        String message = "setRxMultiButton: " + images;
        VideoPlayerActivity activity = this.activity;
        VideoData data = activity.videoData;
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("extra_video_data", data.toString());
        intent.putStringArrayListExtra("extra_images", new ArrayList<>(images));
        activity.startActivityForResult(intent, 7878);
    }

    /**
     * On error the create button is enabled again, so the user can retry.
     */
    @Override
    public void a(Throwable e) {
        activity.binding.createButton.setEnabled(true);
    }

    public VideoPlayerObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
