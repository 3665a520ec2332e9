/*
 * Concrete binding for a category list item. All three views carry binding tags, so mapBindings
 * fills slots 0 to 2 without an id table, and setCategory stores the Category, sets dirty bit 0x1L
 * and requests a rebind. executeBindings then clears the bits under the lock and, when 0x1L or the
 * full-rebind bit 0x2L was set, loads the category icon into the image and its name into the
 * title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryItemBindingImpl extends CategoryItemBinding {

    public CategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed: slot 0 is the root container, slot 1 the image and slot 2 the
        // title, each located by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The container is also the root, so its tag is cleared here and setRootTag then stores
        // the binding on it.
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L forces a full rebind on the next pass even when no category has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding id of the category variable
        if (9 == variableId) {
            // Any other id returns false; a value that is not a Category throws ClassCastException
            // on this cast.
            setCategory((com.jaltenor.models.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.jaltenor.models.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the category variable
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltenor.models.Category category = mCategory;
        java.lang.String categoryIcn = null;
        java.lang.String categoryCatName = null;

        // Either bit triggers both the reads and the view updates; a null category makes both
        // values null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read category.icn
                    categoryIcn = ((category) != null) ? category.getIcn() : null;
                    // read category.catName
                    categoryCatName = ((category) != null) ? category.getCatName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.Utils.loadImage(this.image, categoryIcn);
            TextViewBindingAdapter.setText(this.title, categoryCatName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
