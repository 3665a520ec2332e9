/*
 * A Glide target that puts a loaded drawable on one category row, keeping the view holder it was
 * created for.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class CategoryBackgroundTarget extends CustomTarget<Drawable> {
    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryBackgroundTarget(CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Nothing is undone when the load is cleared, so the last background stays on the container.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The image replaces the whole container background.
        holder.binding.container.setBackground(resource);
    }
}
