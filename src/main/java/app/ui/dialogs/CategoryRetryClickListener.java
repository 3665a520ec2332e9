/*
 * Retry handler. It first calls MainActivity.prepareReload, then enqueues a new fetchConfig
 * request; CategoryCallback receives the result along with the activity's CategoryViewModel.
 */
package app.ui.dialogs;

import android.view.View;

import app.video.download.CategoryCallback;
import app.video.download.CategoryViewModel;

import com.jaltenor.ui.MainActivity;

public class CategoryRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CategoryRetryClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.prepareReload();
        CategoryViewModel viewModel = activity.viewModel;
        viewModel.repository.api.fetchConfig().enqueue(new CategoryCallback(viewModel));
    }
}
