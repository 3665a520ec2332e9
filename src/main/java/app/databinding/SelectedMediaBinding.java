package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds one uri to a card. The overlay and badge always share one visibility, and the thumbnail
 * always gets the uri as is.
 */
public class SelectedMediaBinding extends ThumbnailCardBinding {

    @NonNull
    public final MaterialCardView cardView;

    // long to determine what properties are dirty
    public long dirtyFlags = -1L;

    /**
     * The four-slot array is in view order: 0 card, 1 thumbnail, 2 badge, 3 overlay. The super
     * call and the cardView cast depend on that order.
     */
    public SelectedMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SelectedMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        this.overlayImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.badgeImage.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Rebinds all changed variables and executes bindings in one frame.
     */
    @Override
    public void executeBindings() {
        // local long variables are used to hold variable values during binding
        long localDirtyFlags;
        // Copying and clearing under the lock means a setUri during this pass sets bit 1 again for
        // the next pass instead of being wiped.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            // prepare for next frame
            dirtyFlags = 0L;
        }
        // Read once so all three views get the same value even if uri changes mid-pass.
        Uri uriImpl = uri;

        boolean uriIsNull = (localDirtyFlags & 3L) != 0 ? uriImpl == null : false;
        // Mask 3 covers both the uri bit and the invalidate bit, so either one refreshes all
        // views.
        if ((localDirtyFlags & 3L) != 0) {
            if (uriIsNull) {
                localDirtyFlags |= 32L;
            } else {
                localDirtyFlags |= 16L;
            }
        }

        // This is an identity check against the Uri.EMPTY instance, not an equals check.
        boolean uriIsEmpty = (localDirtyFlags & 16L) != 0 ? uriImpl == Uri.EMPTY : false;
        boolean showOverlay = false;
        int overlayVisibility = 0;
        // the overlay and badge are shown only while there is no uri (null or empty)
        if ((localDirtyFlags & 3L) != 0) {
            if (uriIsNull) {
                showOverlay = true;
            } else {
                showOverlay = uriIsEmpty;
            }
            if ((localDirtyFlags & 3L) != 0) {
                if (showOverlay) {
                    localDirtyFlags |= 8L;
                } else {
                    localDirtyFlags |= 4L;
                }
            }
            // Worked case: null or Uri.EMPTY gives VISIBLE, and any other uri gives GONE.
            overlayVisibility = showOverlay ? View.VISIBLE : View.GONE;
        }

        if ((localDirtyFlags & 3L) != 0) {
            this.overlayImage.setVisibility(overlayVisibility);
            imagepicker.util.BindingAdapters.loadImage(this.thumbnailImage, uriImpl, null);
            this.badgeImage.setVisibility(overlayVisibility);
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
            // Reports dirty for any non-zero flags, including the value 2 left by invalidateAll().
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setUri(@Nullable Uri Uri) {
        this.uri = Uri;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
