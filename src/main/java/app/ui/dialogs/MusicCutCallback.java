package app.ui.dialogs;


import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.jaltenor.ui.EditActivity;

public final class MusicCutCallback implements ExecuteCallback {
    public final EditActivity activity;

    public MusicCutCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        EditActivity editActivity = this.activity;
        // Success marks export pending, and export starts now only if all images are
        // rendered; a cancel drops the music track.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            editActivity.exportPending = true;
            if (editActivity.allImagesRendered) {
                editActivity.exportVideo();
            }
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            editActivity.musicTrack = null;
        }
    }
}
