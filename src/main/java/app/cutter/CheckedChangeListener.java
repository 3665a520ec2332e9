/*
 * Play toggle handler for the cutter sheet, where checked means paused: checking it while the
 * player plays pauses it, and any other change seeks to the range start and starts playback.
 */
package app.cutter;

import android.media.MediaPlayer;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CutDialog dialog;
    public CheckedChangeListener(CutDialog dialog) {
        this.dialog = dialog;
    }
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            MediaPlayer player = dialog.mediaPlayer;
            if (player != null && player.isPlaying()) {
                MediaPlayer current = dialog.mediaPlayer;
                if (current == null) {
                    return;
                }
                current.pause();
                return;
            }
        }
        // Reached on uncheck, or on check while nothing plays; playback restarts from
        // rangeValues[0], the left slider value in ms.
        MediaPlayer player = dialog.mediaPlayer;
        if (player != null) {
            player.seekTo((int) dialog.rangeValues[0]);
        }
        MediaPlayer current = dialog.mediaPlayer;
        if (current != null) {
            current.start();
        }
    }
}
