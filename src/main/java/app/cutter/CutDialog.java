/*
 * Builds and owns a bottom sheet for picking a start and end point in a song. The constructor
 * wires the views to separate listener classes that share this object's public fields:
 * PreparedListener fills mediaPlayer, duration and timer, RangeChangeListener and the play toggle
 * keep rangeValues and the player in step, and ConfirmClickListener reports rangeValues. The
 * constructor never shows the sheet, and dismiss acts only while it is showing. Closing goes
 * through dismiss or the cancel listener, which both release the player and timer.
 */
package app.cutter;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import app.music.databinding.SongRangeBinding;
import app.model.Song;
import com.SnowayApp.Vidoo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class CutDialog {

    public BottomSheetDialog dialog;
    /**
     * Stays null until PreparedListener stores the prepared player; dismiss and the cancel
     * listener reset it and set it back to null, so every reader checks for null.
     */
    public MediaPlayer mediaPlayer;
    public int duration;
    /**
     * Set to [0, duration] in ms by PreparedListener.
     */
    public List<Float> rangeMarks = new ArrayList();
    /**
     * [left, right] slider values in ms: written by RangeChangeListener, right set to the song
     * length on prepare, read to seek, to stop at the end point and to report the selection.
     */
    public float[] rangeValues = new float[]{0.0f, 0.0f};
    /**
     * One shared instance so CompletionListener can detach and reattach the same listener.
     */
    public final CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);
    /**
     * Fires ProgressTimerTask every second after prepare; cancelled on dismiss or cancel.
     */
    public Timer timer;
    public Activity activity;
    public SongRangeBinding binding;

    /**
     * options.activity and options.song must be set: the song's Uri is read directly and the
     * activity is used for inflation and the player.
     */
    public CutDialog(Options options, DefaultConstructorMarker marker) {
        this.activity = options.activity;
        SongRangeBinding inflated = SongRangeBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(activity))");
        this.binding = inflated;
        this.dialog = new BottomSheetDialog(activity);
        if (this.dialog != null) {
            this.dialog.setContentView(this.binding.getRoot());
        }
        if (this.dialog != null) {
            this.dialog.setCancelable(options.cancelable);
            // Back or an outside tap closes a cancelable sheet without dismiss(), so the song and
            // the ticks are stopped here too.
            this.dialog.setOnCancelListener(canceled -> {
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.reset();
                    this.mediaPlayer = null;
                }
            });
        }
        if (this.dialog != null) {
            this.dialog.setCanceledOnTouchOutside(options.cancelable);
        }

        // The note is hidden but keeps its layout space.
        this.binding.noteText.setVisibility(View.INVISIBLE);
        TextView textView = this.binding.noteText;
        Object[] formatArgs = new Object[1];
        // minDurationMs is shown in whole seconds. For example, 3000 shows 3.
        formatArgs[0] = Integer.valueOf(options.minDurationMs / 1000);
        textView.setText(activity.getResources().getString(R.string.please_select_1_and_more_sec_audio, formatArgs));
        this.binding.rangeBar.setCenterBarColor(options.sliderColor);
        this.binding.setSong(options.song);
        Activity hostActivity = options.activity;
        Uri uri = options.song.songUri;
        // MediaPlayer.create returns an already prepared player, or null on failure, which the
        // check below rejects by throwing.
        MediaPlayer player = MediaPlayer.create(hostActivity, uri);
        Intrinsics.checkNotNullExpressionValue(player, "create(activity, uri)");
        // Storing the player, playback, the slider bounds, the progress timer and the completion
        // listener all start from PreparedListener.
        player.setOnPreparedListener(new PreparedListener(this, player, hostActivity));

        Resources resources = options.activity.getResources();
        // Keeps rangeValues, the seek position and the Select button's state in step with the
        // slider.
        this.binding.rangeBar.setListenerRealTime(new RangeChangeListener(this, options, resources));
        SongRangeBinding controls = this.binding;
        controls.playToggle.setOnCheckedChangeListener(checkedListener);
        controls.selectButton.setOnClickListener(new ConfirmClickListener(options, this));
        controls.closeButton.setOnClickListener(new CancelClickListener(this));

    }

    /**
     * Caller-filled settings read once by the constructor; defaults are not cancelable, a 3000 ms
     * minimum range and slider color 0.
     */
    public static final class Options {

        @Nullable
        public Activity activity;

        public boolean cancelable;
        @Nullable
        public Song song;
        @Nullable
        public RangeListener rangeListener;
        public int minDurationMs = 3000;
        public int sliderColor;
    }

    /**
     * Does nothing when the activity is finishing or destroyed or the sheet is not showing;
     * otherwise releases the player and timer, clears both fields so later readers see null, then
     * closes the sheet. Any exception in these steps is swallowed, and a null activity throws
     * before any check.
     */
    public final void dismiss() {
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        if (!activity.isFinishing()) {
            if (!activity.isDestroyed()) {
                Dialog sheetDialog = this.dialog;
                if (sheetDialog != null && sheetDialog.isShowing()) {
                    try {
                        MediaPlayer player = this.mediaPlayer;
                        if (player != null) {
                            // stop then reset returns the player to the idle state. A player in
                            // the error state cannot stop, which must not keep the timer running
                            // or the sheet open.
                            try {
                                player.stop();
                            } catch (IllegalStateException e) {
                            }
                            player.reset();
                        }
                        Timer timer = this.timer;
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                        }
                        this.timer = null;
                        this.mediaPlayer = null;
                        AppCompatDialog appDialog = this.dialog;
                        if (appDialog != null) {
                            appDialog.dismiss();
                        }
                    }
                    catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Receives the selection as [start, end] in ms of the song.
     */
    public interface RangeListener {
        void onRangesSelected(List<Float> range);
    }


}
