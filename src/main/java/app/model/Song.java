/*
 * Immutable description of one audio track (id, title, artist, length, content Uri, file path and
 * MIME type) that can be passed in a Parcel and compared by value. A second constructor fills
 * defaults chosen by a bit mask, and the no-argument one uses it to build an all-default song.
 * writeToParcel and CREATOR must keep the same field order; equals and hashCode both cover all
 * seven fields.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Song implements Parcelable {
    public final long songId;
    @NonNull public final String songName;
    @NonNull public final String songArtist;
    public final long songDuration;
    @NonNull public final Uri songUri;
    @NonNull public final String songPath;
    @NonNull public final String songMimeType;

    public Song() {
        // Mask 127 sets all seven bits, giving id and duration -1, empty strings and Uri.EMPTY;
        // the arguments passed here are all ignored.
        this(0,null,null,0,null,null,null,127);
    }

    public Song(long songId, @NonNull String songName, @NonNull String songArtist, long songDuration, @NonNull Uri songUri, @NonNull String songPath, @NonNull String songMimeType) {
        this.songId = songId;
        this.songName = songName;
        this.songArtist = songArtist;
        this.songDuration = songDuration;
        this.songUri = songUri;
        this.songPath = songPath;
        this.songMimeType = songMimeType;
    }

    // Every argument whose bit is set in the mask is replaced by its default value.
    public Song(long songId, String songName, String songArtist, long songDuration, Uri songUri, String songPath, String songMimeType, int mask) {
        // Bits in order: 1 id, 2 name, 4 artist, 8 duration, 0x10 uri, 0x20 path, 0x40 MIME type;
        // mask 0x28 replaces only the duration and path.
        this((mask & 1) != 0 ? -1L : songId,
                (mask & 2) != 0 ? "" : songName,
                (mask & 4) != 0 ? "" : songArtist,
                (mask & 8) != 0 ? -1L : songDuration,
                (mask & 0x10) != 0 ? Uri.EMPTY : songUri,
                (mask & 0x20) != 0 ? "" : songPath,
                (mask & 0x40) != 0 ? "" : songMimeType);
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        public Song createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same order as writeToParcel: long, two strings, long, Uri, two strings.
            long id = parcel.readLong();
            String name = parcel.readString();
            String artist = parcel.readString();

            long dur = parcel.readLong();
            // The Uri is read with Song's class loader, matching writeParcelable in writeToParcel.
            Uri uri = parcel.readParcelable(Song.class.getClassLoader());
            String path = parcel.readString();
            String mime = parcel.readString();
            return new Song(id, name, artist, dur, uri, path, mime);
        }
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    @Override public int describeContents() { return 0; }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Song)) return false;
        Song song = (Song) obj;
        // Primitives compare directly; objects through areEqual, which treats two nulls as equal.
        if (this.songId != song.songId) return false;
        if (!Intrinsics.areEqual(this.songName, song.songName)) return false;
        if (!Intrinsics.areEqual(this.songArtist, song.songArtist)) return false;
        if (this.songDuration != song.songDuration) return false;
        if (!Intrinsics.areEqual(this.songUri, song.songUri)) return false;
        if (!Intrinsics.areEqual(this.songPath, song.songPath)) return false;
        return Intrinsics.areEqual(this.songMimeType, song.songMimeType);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, so equal songs get equal
        // codes.
        int idPart = Long.hashCode(this.songId) * 31;
        int namePart = 31 * (idPart + this.songName.hashCode());
        int artistPart = 31 * (namePart + this.songArtist.hashCode());
        int durationPart = 31 * (artistPart + Long.hashCode(this.songDuration));
        int uriPart = 31 * (durationPart + this.songUri.hashCode());
        int pathPart = (uriPart + this.songPath.hashCode()) * 31;
        return pathPart + this.songMimeType.hashCode();
    }

    /**
     * Values follow their keys with no separator, e.g. the default song starts
     * {id=-1name=artist=duration=-1uri=.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{id=");
        sb.append(this.songId);
        sb.append("name=");
        sb.append(this.songName);
        sb.append("artist=");
        sb.append(this.songArtist);
        sb.append("duration=");
        sb.append(this.songDuration);
        sb.append("uri=");
        sb.append(this.songUri);
        sb.append("path=");
        sb.append(this.songPath);
        sb.append("mime_type=");
        sb.append(this.songMimeType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.songId);
        out.writeString(this.songName);
        out.writeString(this.songArtist);
        out.writeLong(this.songDuration);
        // The Uri goes through writeParcelable, which also records its class, for readParcelable
        // to rebuild.
        out.writeParcelable(this.songUri, flags);
        out.writeString(this.songPath);
        out.writeString(this.songMimeType);
    }
}
