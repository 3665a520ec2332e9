package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.EditActivity;

public final class ResetClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public ResetClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        // Clears the chosen track and its cut file, then plays the template's own audio again and
        // hides the reset button.
        editActivity.musicTrack = null;
        editActivity.customAudioPath = null;
        editActivity.playAudio(editActivity.videoData.getAudioPath());
        editActivity.binding.btnResetMusic.setVisibility(View.GONE);
    }
}
