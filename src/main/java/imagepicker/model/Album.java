package imagepicker.model;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

/** One folder of media (or every item, for the first album), newest first. */
public class Album {
    public final String name;
    public final List<Uri> media;

    public Album(String name, List<Uri> media) {
        this.name = name;
        this.media = media;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Album && name.equals(((Album) o).name) && media.equals(((Album) o).media);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, media);
    }
}
