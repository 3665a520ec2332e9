/*
 * Turns a row's song and selected state into view updates through a bit mask of pending changes:
 * setSong sets bit 1, setSelectedState sets bit 4 and invalidateAll sets bit 8. executeBindings
 * takes the mask and clears it under the lock. When bit 1 or 8 is set, it refreshes the duration,
 * title and thumbnail. When bit 4 or 8 is set, it refreshes the title colour and the playing icon.
 * Only the mask is read and written inside synchronized blocks.
 */
package app.music.databinding;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.SnowayApp.Vidoo.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.model.Song;

public class MusicItemBindingImpl extends MusicItemBinding {

    /**
     * Maps the two views looked up by id to slots 5 and 6 of the bindings array. The other slots
     * are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_selector, 5);
        sViewsWithIds.put(R.id.image_view, 6);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public MusicItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: index 0 is the root layout, 1 to 4 are the thumbnail, title, duration and
        // playing icon, and 5 and 6 are the selector and the thumbnail container.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private MusicItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent, view, 0,
                (AppCompatTextView) bindings[3],
                (FrameLayout) bindings[6],
                (TextView) bindings[2],
                (ShapeableImageView) bindings[1],
                (AppCompatImageView) bindings[4],
                (View) bindings[5]
        );
        // Set to all ones first. invalidateAll below then replaces it with 8, so the first
        // executeBindings fills every bound view.
        dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        durationText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        thumbImage.setTag(null);
        playingIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone is enough because both masks tested in
            // executeBindings, 9 and 12, contain it.
            dirtyFlags = 8;
        }
        // Request for rebind
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long songDuration = 0;
        long dirtyFlags;
        Song song;
        Uri songUri = null;
        Integer selectedState;
        int visibilityResult;
        String songName = null;
        int textColorResult;

        synchronized (this) {
            // Copying and resetting under the lock means a setter that runs during this pass marks
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        song = super.song;
        selectedState = super.selectedState;
        visibilityResult = 0;
        textColorResult = 0;

        // 9 is bit 1 from setSong plus bit 8 from invalidateAll.
        long dirtyResult = dirtyFlags & 9;
        if (dirtyResult != 0) {
            // Still we wait for data binding to set the data which means it can be null
            if (song != null) {
                songDuration = song.songDuration;
                songUri = song.songUri;
                songName = song.songName;
            }
        }

        // 12 is bit 4 from setSelectedState plus bit 8 from invalidateAll.
        dirtyResult = dirtyFlags & 12;
        if (dirtyResult != 0) {
            // Still we wait for data binding to set the data which means it can be null
            int selectedStateResult = selectedState == null ? 0 : selectedState;
            // State 0 is View.VISIBLE, so only a row passed VISIBLE, or a null state, counts as
            // true here.
            boolean selectedStateResultBoolean = selectedStateResult == 0;

            if (dirtyResult != 0) {
                if (selectedStateResultBoolean) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // The state goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or
            // GONE.
            visibilityResult = selectedStateResult;
            // Example: state View.VISIBLE (0) gives the primary colour, while INVISIBLE or GONE
            // gives black.
            textColorResult = ViewDataBinding.getColorFromResource(titleText, selectedStateResultBoolean ? R.color.primary : R.color.black);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Bind new data to UI components
            // Duration is shown as mm:ss within the hour
            String durationLabel;
            // A duration of -1 is shown as 00:00 without the arithmetic below. A null song leaves
            // the duration at 0, which also formats as 00:00.
            if (songDuration == -1L) {
                durationLabel = "00:00";
            } else {
                // Whole hours are dropped. For example, 3,725,000 ms leaves 125,000 ms within the
                // hour, which gives 2 minutes and 5 seconds, shown as 02:05.
                long withinHour = songDuration % 3600000;
                long minuteMillis = 60000;
                int minutes = (int) (withinHour / minuteMillis);
                int seconds = (int) (withinHour % minuteMillis / 1000);
                durationLabel = String.format("%02d:%02d", minutes, seconds);
            }
            durationText.setText(durationLabel);
            // A null song passes a null name, so the title is cleared.
            TextViewBindingAdapter.setText(this.titleText, songName);
            try {
                Bitmap bitmap;
                // From Android Q the content resolver's thumbnail loader is used. Any exception
                // there becomes a null bitmap, which leads to the placeholder drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver contentResolver = thumbImage.getContext().getContentResolver();
                        Size size = new Size(-2, -2);
                        bitmap = contentResolver.loadThumbnail(songUri, size, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                } else {
                    // Older devices read the embedded cover art
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reads the cover art from the song's URI. The finally block releases the
                        // retriever even when setDataSource or decoding throws.
                        retriever.setDataSource(thumbImage.getContext(), songUri);
                        byte[] embeddedPicture = retriever.getEmbeddedPicture();
                        if (embeddedPicture != null) {
                            bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length, options);
                        } else {
                            bitmap = null;
                        }
                    } finally {
                        retriever.release();
                    }
                }
                // Either path ends with an image: the decoded bitmap, or the ic_music drawable
                // when no picture was found.
                if (bitmap != null) {
                    thumbImage.setImageBitmap(bitmap);
                } else {
                    thumbImage.setImageResource(R.drawable.ic_music);
                }
            } catch (Exception e) {
                // Catches exceptions that escape the pre-Q path, such as a failing setDataSource,
                // and falls back to the same drawable.
                thumbImage.setImageResource(R.drawable.ic_music);
                e.printStackTrace();
            }
        }
        // Runs on a selected-state change or a full invalidation, independently of the song block
        // above.
        if ((dirtyFlags & 12L) != 0L) {
            // Bind new data to UI components
            titleText.setTextColor(textColorResult);
            playingIcon.setVisibility(visibilityResult);
        }
    }

    @Override
    public void setSelectedState(Integer selectedState) {
        // Update the current value of selectedState
        super.selectedState = selectedState;
        // Mark which component needs refresh
        synchronized (this) {
            // Bit 4 is tested through mask 12. The rebind reads super.selectedState when it runs,
            // so if several calls come before it, only the last value is shown.
            dirtyFlags |= 4L;
        }
        // Notify any data bound to this binding about a change in data
        notifyPropertyChanged(18);
        // Request for rebind
        requestRebind();
    }

    @Override
    public void setSong(Song song) {
        // Update the current value of song
        super.song = song;
        // Mark which component needs refresh
        synchronized (this) {
            // Bit 1 feeds mask 9, so each call redraws the duration and title and loads the
            // thumbnail again.
            dirtyFlags |= 1L;
        }
        // Notify any data bound to this binding about a change in data
        notifyPropertyChanged(25);
        // Request for rebind
        requestRebind();
    }

}
