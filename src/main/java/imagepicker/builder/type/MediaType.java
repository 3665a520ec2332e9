package imagepicker.builder.type;

import android.net.Uri;
import android.provider.MediaStore;

/** What the picker lists; each type names the media table it reads. */
public enum MediaType {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    public final Uri contentUri;

    MediaType(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
