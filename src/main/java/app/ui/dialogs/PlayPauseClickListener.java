/*
 * Toggles preview playback on the edit screen, using the play button's visibility as the paused
 * state, where visible means paused. Audio is optional, and the Lottie animation is resumed or
 * paused in both branches.
 */
package app.ui.dialogs;

import android.media.MediaPlayer;
import android.view.View;

import com.jaltenor.ui.EditActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public PlayPauseClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        // A visible play button means paused: resume audio and view, then hide the button.
        if (editActivity.binding.btnPlay.getVisibility() == View.VISIBLE) {
            MediaPlayer mediaPlayer = editActivity.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            editActivity.binding.lottieAnim.resumeAnimation();
            editActivity.binding.btnPlay.setVisibility(View.GONE);
            return;
        }
        MediaPlayer mediaPlayer2 = editActivity.mediaPlayer;
        // Only a playing player is paused. An absent or idle player is left alone while the
        // animation still pauses.
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            editActivity.mediaPlayer.pause();
        }
        editActivity.binding.lottieAnim.pauseAnimation();
        editActivity.binding.btnPlay.setVisibility(View.VISIBLE);
    }
}
