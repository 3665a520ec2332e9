/*
 * Binds the song's name to the panel title through a two-bit dirty mask: setSong sets bit 1 and
 * invalidateAll sets bit 2. executeBindings takes and clears the mask under the lock, then
 * rewrites the title if either bit is set. A null song writes a null title.
 */
package app.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.SnowayApp.Vidoo.R;
import com.lanlanor.utils.RangeSeekBar;
import com.google.android.material.button.MaterialButton;

import app.model.Song;

public class SongRangeBindingImpl extends SongRangeBinding {

    /**
     * Maps six view ids to slots 2 to 7 of the bindings array. Slot 0 (the root) and slot 1 (the
     * title) are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.rangeBar, 3);
        sViewsWithIds.put(R.id.play_time, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.note, 6);
        sViewsWithIds.put(R.id.select, 7);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags;

    public SongRangeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots, in order: the root, title, close button, range bar, play time, play toggle,
        // note and select button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private SongRangeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent, view, 0,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[6],
                (AppCompatCheckBox) bindings[5],
                (AppCompatTextView) bindings[4],
                (RangeSeekBar) bindings[3],
                (MaterialButton) bindings[7],
                (AppCompatTextView) bindings[1]
        );
        // invalidateAll below replaces this with 2, so the first pass writes the title.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Request for rebind
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Song song;
        String songName;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting inside the lock means a setSong that runs during this pass sets bit 1
            // again for the next pass.
            this.dirtyFlags = 0;
        }

        song = super.song;
        songName = null;

        // Bit 1 comes from setSong and bit 2 from invalidateAll(); either rebinds the title.
        long dirtyResult = dirtyFlags & 3;
        if (dirtyResult != 0) {
            // Still we wait for data binding to set data which means it can be null
            if (song != null) {
                songName = song.songName;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Bind new data to UI components
            TextViewBindingAdapter.setText(this.titleText, songName);
        }
    }

    @Override
    public void setSong(Song song) {
        // Update the current value of song
        super.song = song;
        // Mark which component needs refresh
        synchronized (this) {
            // The song is stored before the bit is marked, so the rebind that follows reads the
            // new song.
            dirtyFlags |= 1L;
        }
        // Notify any data bound to this binding about a change in data
        notifyPropertyChanged(25);
        // Request for rebind
        requestRebind();
    }

}
