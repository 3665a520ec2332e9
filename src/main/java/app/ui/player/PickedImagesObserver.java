/*
 * Receives the outcome of an image-picking Single. On success it opens EditActivity with this
 * activity's VideoData and the chosen images; on error it re-enables the create button. The
 * Disposable from onSubscribe is not kept.
 */
package app.ui.player;

import android.content.Intent;

import com.jaltenor.models.VideoData;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.ui.fragments.VideoPlayerActivity;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PickedImagesObserver implements SingleObserver {
    public final VideoPlayerActivity activity;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object value) {
        // The Single must emit a List of strings; the cast is unchecked.
        List<String> images = (List<String>) value;
        VideoPlayerActivity activity = this.activity;
        VideoData data = activity.videoData;
        Intent intent = new Intent(activity, EditActivity.class);
        // VideoData travels as its toString() text under the key extra_video_data.
        intent.putExtra("extra_video_data", data.toString());
        // The list is copied into an ArrayList, because putStringArrayListExtra accepts only that
        // type.
        intent.putStringArrayListExtra("extra_images", new ArrayList<>(images));
        // Request code 7878 returns the editor's result to this activity's onActivityResult.
        activity.startActivityForResult(intent, 7878);
    }

    /**
     * On error the create button is enabled again, so the user can retry.
     */
    @Override
    public void onError(Throwable e) {
        activity.binding.createButton.setEnabled(true);
    }

    public PickedImagesObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
