/*
 * Category-selection listener given to the category adapter; it holds only the consumer that built
 * it and declares no methods of its own.
 */
package app.ui.dialogs;

import app.ui.adapters.CategoryAdapter;

public class CategoryAdapterCallback implements CategoryAdapter.OnCategorySelectedListener {
    public final CategoryDataConsumer consumer;

    public CategoryAdapterCallback(CategoryDataConsumer categoryDataConsumer) {
        this.consumer = categoryDataConsumer;
    }
}
