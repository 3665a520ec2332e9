/*
 * Opens the video list for one category when its item is tapped. The listener stored on the owning
 * CategoryAdapter must be a CategoryAdapterCallback. Its consumer's mainActivity is used as both
 * the intent context and the starter.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.ui.dialogs.CategoryAdapterCallback;

import com.jaltenor.models.Category;
import com.jaltenor.ui.VideoListActivity;

public class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryViewHolder holder;
    public final Category category;

    public CategoryItemClickListener(CategoryAdapter.CategoryViewHolder holder, Category category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so changing it on the adapter affects items that are
        // already bound.
        CategoryAdapter.OnCategorySelectedListener listener = holder.owner().listener;
        if (listener != null) {
            // Any other implementation of OnCategorySelectedListener causes a ClassCastException
            // here.
            CategoryAdapterCallback callback = (CategoryAdapterCallback) listener;
            Intent intent = new Intent(callback.consumer.mainActivity, VideoListActivity.class);
            intent.putExtra("type", "category");
            // The extra named "category" holds the category's list URL, not the category object,
            // and "type" is always "category".
            intent.putExtra("category", category.getListUrl());
            callback.consumer.mainActivity.startActivity(intent);
        }
    }
}
