package app.video.download;

import com.jaltenor.models.CategoryResponse;

import n.a0;

/**
 * Publishes getCategoryData() only when response.a() is true and the body b is non-null; otherwise
 * nothing is posted.
 */
public class CategoryCallback implements n.f_2<CategoryResponse> {
    public final CategoryViewModel viewModel;

    public CategoryCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(n.d_2<CategoryResponse> call, a0<CategoryResponse> response) {
        if (response.a()) {
            if (response.b != null) {
                this.viewModel.categories.postValue(response.b.getCategoryData());
            }
        }
    }

    @Override
    public void b(n.d_2<CategoryResponse> call, Throwable t) {
        // t is posted to error unchanged.
        this.viewModel.error.postValue(t);
    }
}
