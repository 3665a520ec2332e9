/*
 * Abstract data-binding base for a card with overlay, thumbnail and badge image views, fixed at
 * construction, plus a mutable uri. Subclasses implement setUri. SelectedMediaBinding stores the
 * uri there and marks its bindings dirty. On rebind it loads the thumbnail and shows the overlay
 * and badge only when the uri is null or Uri.EMPTY.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailCardBinding extends ViewDataBinding {
    public ThumbnailCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView overlayImage, AppCompatImageView thumbnailImage,
         AppCompatImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayImage = overlayImage;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
    }

    public abstract void setUri(@Nullable Uri uri);

    @Nullable
    public final AppCompatImageView overlayImage;
    @Nullable
    public final AppCompatImageView thumbnailImage;
    @Nullable
    public final AppCompatImageView badgeImage;

    @Nullable
    public Uri uri;

    public static final int NO_ID = 0;
}
