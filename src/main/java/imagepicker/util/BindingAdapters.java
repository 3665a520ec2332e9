package imagepicker.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Binding adapter of the picker's image views. */
public final class BindingAdapters {

    /** Loads the Uri into the view; null or Uri.EMPTY clears it (the listener is not used). */
    public static void loadImage(ImageView view, Uri uri, Object listener) {
        if (uri == null || Uri.EMPTY.equals(uri)) {
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(uri).into(view);
        }
    }
}
