/*
 * Holds the views of one music list row and the two values bound into them: a song and a selected
 * state. The subclass in this package passes the views to the constructor. Its setters store each
 * value here, mark it dirty and request a rebind, which copies the song data and the state into
 * the views.
 */
package app.music.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.Song;

public abstract class MusicItemBinding extends ViewDataBinding {
    public static final int sVariantIndex = 0;
    public final AppCompatTextView durationText;
    public final FrameLayout thumbContainer;
    public final TextView titleText;
    public final ShapeableImageView thumbImage;
    public final AppCompatImageView playingIcon;
    public final View startSelector;
    /**
     * Set only through setSelectedState. The value is used as a View visibility code, and null
     * counts as 0.
     */
    public Integer selectedState;
    public Song song;

    public MusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatTextView durationText, FrameLayout imageView,
                            TextView titleText, ShapeableImageView thumbImage,
                            AppCompatImageView playingIcon, View startSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.thumbContainer = imageView;
        this.titleText = titleText;
        this.thumbImage = thumbImage;
        this.playingIcon = playingIcon;
        this.startSelector = startSelector;
    }

    public abstract void setSelectedState(Integer selectedState);

    public abstract void setSong(Song song);
}
