/*
 * Observes video list load errors. It hides the progress dialog and shows the no-data text every
 * time, and only a socket timeout also brings up the no-network dialog with a retry for the same
 * category.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jaltenor.ui.VideoListActivity;

import java.net.SocketTimeoutException;

public final class RetryOnErrorCallback implements Observer {
    public final VideoListActivity activity;
    public final String categoryId;

    public RetryOnErrorCallback(VideoListActivity videoListActivity, String categoryId) {
        this.activity = videoListActivity;
        this.categoryId = categoryId;
    }

    @Override
    public final void onChanged(Object value) {
        VideoListActivity videoListActivity = this.activity;
        Throwable error = (Throwable) value;
        videoListActivity.hideProgress();
        videoListActivity.binding.tvNoData.setVisibility(View.VISIBLE);
        if (error instanceof Exception) {
            // Other exceptions, such as an unknown host, leave only the no-data text, with no
            // retry offered.
            if (error instanceof SocketTimeoutException) {
                videoListActivity.showNoNetDialog(new RetryClickListener(videoListActivity, this.categoryId));
            }
        }
    }
}
