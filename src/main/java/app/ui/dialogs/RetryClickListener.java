/*
 * Retry action for the video list. It shows the progress dialog, then fetches the category's video
 * list again through the view model's repository API and passes the response to VideoListCallback.
 */
package app.ui.dialogs;

import android.view.View;

import app.video.download.VideoListViewModel;
import com.jaltenor.ui.VideoListActivity;
import app.video.download.VideoListCallback;

public class RetryClickListener implements View.OnClickListener {
    public final VideoListActivity activity;
    public final String categoryId;

    public RetryClickListener(VideoListActivity videoListActivity, String categoryId) {
        this.activity = videoListActivity;
        this.categoryId = categoryId;
    }

    @Override
    public void onClick(View view) {
        VideoListActivity videoListActivity = this.activity;
        videoListActivity.showProgress();
        VideoListViewModel videoListViewModel = videoListActivity.viewModel;
        // enqueue makes the call asynchronous; the response is handled by VideoListCallback with
        // the view model, not here.
        videoListViewModel.repository.api.fetchVideoList(this.categoryId).enqueue(new VideoListCallback(videoListViewModel));
    }
}
