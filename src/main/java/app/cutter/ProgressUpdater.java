/*
 * UI-thread tick that, while the player plays, pauses at the selected end point by checking the
 * play toggle and shows the position as mm:ss.
 */
package app.cutter;

import android.media.MediaPlayer;
import android.widget.TextView;

public final class ProgressUpdater implements Runnable {
    public final MediaPlayer player;

    public final CutDialog dialog;

    public ProgressUpdater(MediaPlayer mediaPlayer, CutDialog dialog) {
        this.player = mediaPlayer;
        this.dialog = dialog;
    }

    public final void run() {
        if (player.isPlaying()) {
            int currentPosition = player.getCurrentPosition();
            if (currentPosition >= dialog.rangeValues[1]) {
                // The toggle's listener is attached here, so checking it pauses playback.
                dialog.binding.playToggle.setChecked(true);
            }
            // Hours are dropped: 3725000 ms gives minutes 2 and seconds 5, shown as 02:05.
            int minutes = (currentPosition % (60 * 60000)) / 60000;
            int seconds = ((currentPosition % (60 * 60000)) % 60000) / 1000;
            TextView textView = dialog.binding.playTimeText;
            String timeText = String.format("%02d:%02d", minutes, seconds);
            textView.setText(timeText);
        }
    }
}
