package app.ui.dialogs;

import android.media.MediaPlayer;
import android.view.View;

import com.jaltenor.ui.EditActivity;

public final class PlayClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public PlayClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        MediaPlayer mediaPlayer = editActivity.mediaPlayer;
        // Audio may be absent; the player view still starts and the play button is hidden.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        editActivity.binding.lottieAnim.resumeAnimation();
        editActivity.binding.btnPlay.setVisibility(View.GONE);
    }
}
