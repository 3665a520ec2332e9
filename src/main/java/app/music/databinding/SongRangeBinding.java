/*
 * Holds the views of a song range panel, including a range seek bar, play toggle, play time, note,
 * close and select controls, plus the bound song. Binding fills only the title, with the song's
 * name. The other views are exposed as final fields for the caller to drive directly.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.SnowayApp.Vidoo.R;
import com.lanlanor.utils.RangeSeekBar;
import com.google.android.material.button.MaterialButton;

import app.model.Song;

public abstract class SongRangeBinding extends ViewDataBinding {
    public static final int sVariantIndex = 0;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView noteText;
    public final AppCompatCheckBox playToggle;
    public final AppCompatTextView playTimeText;
    public final RangeSeekBar rangeBar;
    public final MaterialButton selectButton;
    public final AppCompatTextView titleText;
    public Song song;

    public SongRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatImageView close, AppCompatTextView note, AppCompatCheckBox play,
                            AppCompatTextView playTime, RangeSeekBar rangeBar,
                            MaterialButton select, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = close;
        this.noteText = note;
        this.playToggle = play;
        this.playTimeText = playTime;
        this.rangeBar = rangeBar;
        this.selectButton = select;
        this.titleText = title;
    }

    public abstract void setSong(Song song);

    /**
     * Inflates item_cut_play_layout with no parent and without attaching it, so the caller must
     * place getRoot() in a container itself.
     */
    public static SongRangeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cut_play_layout, null, false);
    }
}
