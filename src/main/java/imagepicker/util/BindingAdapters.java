package imagepicker.util;

import android.net.Uri;
import android.widget.ImageView;

/** Binding adapter of the picker's image views. */
public final class BindingAdapters {

    /** Loads the Uri into the view; null or Uri.EMPTY clears it (the listener is not used). */
    public static void loadImage(ImageView view, Uri uri, Object listener) {
        if (uri == null || Uri.EMPTY.equals(uri)) {
            view.setImageDrawable(null);
        } else {
            g.f.a.b.f(view).l(uri).B(view);
        }
    }
}
