/*
 * Abstract data-binding base holding a single ImageView reference, set once by the constructor,
 * which subclasses such as ThumbnailLayoutBinding fill from their mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {
    public ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @Nullable
    public final ImageView imageView;
    public static final int NO_ID = 0;
}
