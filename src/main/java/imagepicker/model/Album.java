package imagepicker.model;

import android.net.Uri;

import java.util.List;

/** One folder of media (or every item, for the first album), newest first. */
public class Album {
    public final String name;
    public final List<Uri> media;

    public Album(String name, List<Uri> media) {
        this.name = name;
        this.media = media;
    }
}
