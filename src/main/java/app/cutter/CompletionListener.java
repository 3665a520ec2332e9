/*
 * When the song ends, shows the toggle as paused; the shared listener is detached during
 * setChecked so the change does not seek and restart playback, then put back.
 */
package app.cutter;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final CutDialog dialog;
    public CompletionListener(CutDialog dialog) {
        this.dialog = dialog;
    }
    public final void onCompletion(MediaPlayer mediaPlayer) {
        dialog.binding.playToggle.setOnCheckedChangeListener(null);
        dialog.binding.playToggle.setChecked(true);
        dialog.binding.playToggle.setOnCheckedChangeListener(this.dialog.checkedListener);
    }
}
