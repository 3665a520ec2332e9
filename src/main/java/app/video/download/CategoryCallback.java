/*
 * Receives the Retrofit category request result and hands it to CategoryViewModel: response data
 * goes to categories and transport failures go to error. Both use postValue, so these callbacks
 * may run on any thread.
 */
package app.video.download;

import com.jaltenor.models.CategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes getCategoryData() only when response.isSuccessful() is true and the body is non-null;
 * otherwise nothing is posted.
 */
public class CategoryCallback implements Callback<CategoryResponse> {
    public final CategoryViewModel viewModel;

    public CategoryCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                this.viewModel.categories.postValue(response.body().getCategoryData());
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {
        // The throwable is posted as is; a non-successful status never reaches error.
        this.viewModel.error.postValue(t);
    }
}
