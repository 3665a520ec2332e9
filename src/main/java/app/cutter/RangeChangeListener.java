/*
 * Slider listener for the cutter sheet: each onValuesChanging call stores the new [left, right]
 * values in ms, seeks the player to the left value so playback follows the start thumb, and
 * enables or disables Select depending on whether the range exceeds options.minDurationMs. The
 * onValuesChanged callback does nothing, so all state is kept current from onValuesChanging alone.
 */
package app.cutter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import com.SnowayApp.Vidoo.R;
import com.lanlanor.utils.RangeSeekBar;

public final class RangeChangeListener implements RangeSeekBar.OnRangeChangeListener {
    @Override
    public void onValuesChanged(int first, int second) {}

    public final CutDialog dialog;
    public final CutDialog.Options options;
    public final Resources resources;

    public RangeChangeListener(CutDialog dialog, CutDialog.Options options, Resources resources) {
        this.dialog = dialog;
        this.options = options;
        this.resources = resources;
    }
    @Override
    public void onValuesChanging(float left, float right) {
        // These values are what the play toggle seeks to, what ProgressUpdater stops at and what
        // Select reports.
        dialog.rangeValues[0] = left;
        dialog.rangeValues[1] = right;
        MediaPlayer mediaPlayer = dialog.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int)left);
        }
        float diff = right - left;
        // The comparison is strict and in milliseconds. With minDurationMs 3000, a 3000 ms range
        // stays disabled and 3001 ms enables Select.
        if (diff > this.options.minDurationMs) {
            dialog.binding.selectButton.setClickable(true);
            dialog.binding.noteText.setVisibility(View.INVISIBLE);
            // Below API 23 only the one-argument getColor exists; from 23 on the theme-taking
            // overload is used with no theme.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Drawable background = dialog.binding.selectButton.getBackground();
                background.setTint(resources.getColor(R.color.primary));
            }
            else {
                Drawable background = dialog.binding.selectButton.getBackground();
                background.setTint(resources.getColor(R.color.primary, null));
            }
        }
        else {
            // Shows the minimum-length note.
            dialog.binding.noteText.setVisibility(View.VISIBLE);
            // A non-clickable Select ignores taps, so ConfirmClickListener cannot report a
            // too-short range.
            dialog.binding.selectButton.setClickable(false);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Drawable background = dialog.binding.selectButton.getBackground();
                background.setTint(resources.getColor(R.color.medium_gray));
            }
            else {
                Drawable background = dialog.binding.selectButton.getBackground();
                background.setTint(resources.getColor(R.color.medium_gray, null));
            }
        }
    }
}
