package app.ui.dialogs;

import java.util.Objects;

import com.jaltenor.ui.EditActivity;

public final class PlayerStateListener implements g.d.a.b {
    public final EditActivity activity;

    public PlayerStateListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void a(long executionId, int returnCode) {
        EditActivity editActivity = this.activity;
        Objects.requireNonNull(editActivity);
        // Return code 0 marks export pending, and export starts now only if all images are
        // rendered; 255 drops the music track.
        if (returnCode == 0) {
            editActivity.exportPending = true;
            if (editActivity.allImagesRendered) {
                editActivity.exportVideo();
            }
        } else if (returnCode == 255) {
            editActivity.musicTrack = null;
        }
    }
}
