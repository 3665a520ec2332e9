/*
 * Binds a list of categories to data-bound item views in a RecyclerView. Each bind sets the
 * category on the binding. It then picks the item background: a rotating built-in drawable when
 * the category's button color is empty, otherwise an image loaded with Glide. A click listener is
 * attached that reads this adapter's listener through the view holder.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.models.Category;

import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * The list is shown as given, not copied, so later changes to it appear on the next bind.
     */
    public final List<Category> categories;
    public OnCategorySelectedListener listener;
    public Context context;

    /**
     * Items with no button color take these backgrounds in turn, by position.
     */
    public int[] backgrounds = {
            R.drawable.bg_blue,
            R.drawable.bg_purple,
            R.drawable.bg_yellow,
            R.drawable.bg_red,
            R.drawable.bg_green
    };

    /**
     * This interface has no methods; CategoryItemClickListener casts the listener to
     * CategoryAdapterCallback before using it.
     */
    public interface OnCategorySelectedListener {
    }

    public CategoryAdapter(Context context, List<Category> categories, OnCategorySelectedListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        CategoryItemBinding categoryItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .category_item, parent, false);

        return new CategoryViewHolder(categoryItemBinding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a CategoryViewHolder.
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        final Category category = categories.get(position);

        categoryHolder.binding.setCategory(category);
        // getCatButtonColor must not return null, because equals is called on its result.
        if (category.getCatButtonColor().equals("")) {
            // Position 7 gives 7 % 5 = 2, which is bg_yellow, so the five colors repeat every five
            // items.
            categoryHolder.binding.container.setBackgroundResource(backgrounds[categoryHolder.getAdapterPosition() % backgrounds.length]);
        } else {
            // Otherwise the value is loaded as an image and applied later through CategoryBackgroundTarget.
            Glide.with(context).load(category.getCatButtonColor())
                    .into(new CategoryBackgroundTarget(categoryHolder));
        }
        // Runs the pending binding now so the view shows this category before the frame is drawn,
        // not a recycled item's data.
        categoryHolder.binding.executePendingBindings();

        // A new listener is set on every bind, so a recycled view always clicks through to the
        // category it now shows.
        categoryHolder.itemView.setOnClickListener(new CategoryItemClickListener(categoryHolder, category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding categoryItemBinding) {
            super(categoryItemBinding.getRoot());

            this.binding = categoryItemBinding;
        }

        /**
         * Gives outside classes such as CategoryItemClickListener access to the enclosing adapter
         * and its listener.
         */
        public CategoryAdapter owner() { return CategoryAdapter.this; }
    }
}
