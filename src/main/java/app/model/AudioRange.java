/*
 * Parcelable pair of a cut range and its optional song. The parcel holds the list size, each
 * float, then a 0 or 1 flag and, when 1, the song's own fields; AudioRangeCreator must read in the
 * same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AudioRange implements Parcelable {

    @NonNull
    public List<Float> range;
    @Nullable
    public Song song;

    /**
     * Empty range and no song.
     */
    public AudioRange() {
        this(new ArrayList<>(), null);
    }

    public AudioRange(@NonNull List<Float> range, @Nullable Song song) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.range = range;
        this.song = song;
    }

    public static final Creator<AudioRange> CREATOR = new AudioRangeCreator();

    public int describeContents() { return 0; }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{range=");
        sb.append(this.range);
        sb.append(",song=");
        sb.append(this.song);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<Float> list = this.range;
        out.writeInt(list.size());
        for (Float f : list) {
            out.writeFloat(f);
        }
        Song song = this.song;
        // Flag 0 marks a missing song: [1000, 5000] with no song writes 2, 1000.0, 5000.0, 0.
        if (song == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        song.writeToParcel(out, flags);
    }
}
