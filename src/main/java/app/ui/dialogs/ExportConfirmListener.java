package app.ui.dialogs;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.SnowayApp.Vidoo.R;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.utils.Helper;

import java.io.File;

/**
 * Starts an export once the quality choice is confirmed. It shows a progress dialog, empties the
 * frame folder and renders from frame 0. When a music track is set, it also cuts that track.
 */
public class ExportConfirmListener implements DialogInterface.OnClickListener {
    public final EditActivity editActivity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Position 0 maps to "HD". Every other position maps to "NORMAL".
        int selected = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

        // HD - NORMAL
        editActivity.videoQuality = selected == 0 ? "HD" : "NORMAL";

        editActivity.pausePlayback();
        // Show rendering dialog
        editActivity.imageCount = ((int) editActivity.binding.lottieDummy.getMaxFrame());
        // Seconds per frame. For example, 3000 ms over 90 frames gives 3 / 90, about 0.033 s.
        // Because this is float division, an imageCount of 0 gives Infinity rather than throwing.
        editActivity.frameDuration = editActivity.binding.lottieDummy.getDuration() / 1000F / editActivity.imageCount;
        editActivity.binding.lottieDummy.setDrawingCacheEnabled(true);
        editActivity.framePaths.clear();
        editActivity.alertDialog = new AppCompatDialog(editActivity, 0);
        editActivity.alertDialog.setCancelable(false);
        editActivity.alertDialog.setContentView(R.layout.progress_with_percentage);
        // These lookups depend on setContentView having run first. Otherwise the views are not in
        // the dialog yet.
        editActivity.percentText = (TextView) editActivity.alertDialog.findViewById(R.id.tvProgress);
        editActivity.statusText = (TextView) editActivity.alertDialog.findViewById(R.id.tvProgressDesc);
        editActivity.progressIndicator = (CircularProgressIndicator) editActivity.alertDialog.findViewById(R.id.downloadProgress);
        editActivity.waitIndicator = (CircularProgressIndicator) editActivity.alertDialog.findViewById(R.id.indeterminateProgress);
        editActivity.waitIndicator.setVisibility(View.GONE);
        editActivity.progressIndicator.setVisibility(View.VISIBLE);
        editActivity.progressIndicator.setProgress(0);
        editActivity.percentText.setText("0%");
        if (!editActivity.isFinishing() && !editActivity.isDestroyed()) {
            editActivity.alertDialog.show();
        }
        editActivity.statusText.setText("Rendering...");

        // Frames from an earlier export under files/animation are deleted and the folder is
        // recreated, so rendering starts from an empty directory.
        File file = new File(editActivity.getFilesDir().toString() + File.separator + "animation");
        Helper.deleteRecursively(file);
        file.mkdirs();

        editActivity.renderFrame(0);
        if (editActivity.musicTrack != null) {
            File targetDir = editActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            // Matroska takes any audio codec as it is copied: an MP3 file would take only MP3, and
            // the cut of an AAC (.m4a) song would fail and leave the export waiting for it.
            File outputFile = new File(targetDir.getAbsolutePath(), "cutMusic.mka");
            editActivity.customAudioPath = outputFile.getAbsolutePath();
            // The range is in milliseconds and is divided by 1000 for seconds. For example, [2500,
            // 17500] gives -ss 2.5 -to 17.5. "-y" overwrites the previous cutMusic.mka, and "-c:a
            // copy" copies the audio without re-encoding.
            String[] cutMusicCommand = new String[]{
                    "-y", "-i", editActivity.musicTrack.song.songPath,
                    "-ss", String.valueOf(editActivity.musicTrack.range.get(0).floatValue() / 1000F),
                    "-to", String.valueOf(editActivity.musicTrack.range.get(1).floatValue() / 1000F),
                    "-c:a", "copy", editActivity.customAudioPath};
            // executeAsync runs the cut on AsyncTask's thread pool, alongside other AsyncTasks
            // instead of queueing on the serial default.
            FFmpeg.executeAsync(cutMusicCommand, new MusicCutCallback(editActivity));
        } else {
            // With no music there is nothing to cut, so only exportPending is set.
            editActivity.exportPending = true;
        }
    }

    public ExportConfirmListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }
}
