/*
 * Writes one rendered frame bitmap to a numbered JPEG in the given directory and adds its path to
 * the activity's framePaths list. It runs as a Callable, and its result is the boolean returned by
 * that add.
 */
package app.ui.dialogs;

import android.graphics.Bitmap;

import com.jaltenor.ui.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class SaveBitmapTask implements Callable {
    public final EditActivity activity;
    public final File directory;
    public final int index;
    public final Bitmap bitmap;

    public SaveBitmapTask(EditActivity editActivity, File directory, int index, Bitmap bitmap) {
        this.activity = editActivity;
        this.directory = directory;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public final Object call() throws IOException {
        EditActivity editActivity = this.activity;
        File directory = this.directory;
        int index = this.index;
        Bitmap bitmap = this.bitmap;
        // Names use two zero-padded digits, so index 7 gives image_07.jpg; the US locale keeps the
        // digits ASCII.
        File frameFile = new File(directory, String.format(Locale.US, "image_%02d.jpg", index));
        // An existing file is kept, and the stream below overwrites it.
        if (!frameFile.exists()) {
            frameFile.createNewFile();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(frameFile)) {
            // HD quality compresses at JPEG quality 100; any other value uses 90.
            if (editActivity.videoQuality.equals("HD")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            }
        }
        return editActivity.framePaths.add(frameFile.getPath());
    }
}
