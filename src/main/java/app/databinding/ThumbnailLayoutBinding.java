package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.SnowayApp.Vidoo.R;

public class ThumbnailLayoutBinding extends ImageViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ivThumbnail to slot 1 of the two-slot array. Slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.ivThumbnail, 1);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    // long to determine what properties are dirty
    public long dirtyFlags = -1L;

    public ThumbnailLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ThumbnailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ivThumbnail view must be an ImageView, or this cast fails during construction.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Rebinds all changed variables and executes bindings in one frame.
     */
    @Override
    public void executeBindings() {
        // No variables are bound, so a rebind only clears the flags. After it, hasPendingBindings()
        // returns false until invalidateAll() runs again.
        synchronized (this) {
            // prepare for next frame
            dirtyFlags = 0L;
        }
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }// request a rebind
        requestRebind();
    }

    /**
     * @return true if the bindings <b>may</b> currently be dirty. This method may return false
     * to indicate definitively that no fields are dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
