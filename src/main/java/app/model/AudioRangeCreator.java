/*
 * Rebuilds an AudioRange from a parcel in the order writeToParcel used: count, that many floats,
 * then a flag that decides whether a Song follows.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AudioRangeCreator implements Parcelable.Creator<AudioRange> {
    public AudioRange createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int count = parcel.readInt();
        // A negative count makes the ArrayList constructor throw before any float is read.
        ArrayList range = new ArrayList(count);
        for (int i = 0; i != count; i++) {
            range.add(Float.valueOf(parcel.readFloat()));
        }
        Song song = parcel.readInt() == 0 ? null : Song.CREATOR.createFromParcel(parcel);
        return new AudioRange(range, song);
    }
    public AudioRange[] newArray(int size) {
        return new AudioRange[size];
    }
}
