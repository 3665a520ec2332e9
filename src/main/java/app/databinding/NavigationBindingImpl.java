/*
 * Concrete binding for the navigation layout. A static table places ten view ids into slots 1 to
 * 10 of an 11-slot array that mapBindings fills, with the root in slot 0, and the private
 * constructor casts those slots into the base class in its parameter order. With no variables,
 * setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.SnowayApp.Vidoo.R;

public class NavigationBindingImpl extends NavigationBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.catList maps to slot 10, which is cast to RecyclerView and passed
        // second to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewNavigation, 1);
        sViewsWithIds.put(R.id.nav_creation, 2);
        sViewsWithIds.put(R.id.nav_share, 3);
        sViewsWithIds.put(R.id.nav_rate_us, 4);
        sViewsWithIds.put(R.id.nav_favourite, 5);
        sViewsWithIds.put(R.id.nav_privacy, 6);
        sViewsWithIds.put(R.id.nav_follow, 7);
        sViewsWithIds.put(R.id.border, 8);
        sViewsWithIds.put(R.id.ivVideoMaker, 9);
        sViewsWithIds.put(R.id.catList, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private NavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must match the type and position of the base-class parameter; a mismatch
        // throws ClassCastException or stores the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.jaltenor.ui.views.NavigationItemView) bindings[2]
            , (com.jaltenor.ui.views.NavigationItemView) bindings[5]
            , (com.jaltenor.ui.views.NavigationItemView) bindings[7]
            , (com.jaltenor.ui.views.NavigationItemView) bindings[6]
            , (com.jaltenor.ui.views.NavigationItemView) bindings[4]
            , (com.jaltenor.ui.views.NavigationItemView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag meaning rebind everything; the layout has no expressions, so the
                // rebind only clears it.
                mDirtyFlags = 0x1L;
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

    /**
     * Always false: this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
            // Nothing is applied after clearing because no views have binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
