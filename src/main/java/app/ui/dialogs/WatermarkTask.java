/*
 * Builds the watermark PNG in the app's files directory, sized to the current player width. It
 * returns the file's path, or null when the file could not be created, and deletes any earlier
 * watermark first so the size follows the view as it is now.
 */
package app.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.utils.Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public class WatermarkTask implements Callable {
    public final EditActivity activity;

    public WatermarkTask(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public Object call() throws IOException {
        EditActivity editActivity = this.activity;
        File file = new File(editActivity.getFilesDir().getPath(), "watermark.png");
        if (file.exists()) {
            file.delete();
        }
        String path = null;
        // createNewFile returns false if the file still exists, which leaves path null.
        if (file.createNewFile()) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                Bitmap watermark = BitmapFactory.decodeResource(editActivity.getResources(), R.drawable.ic_watermark);
                // watermark is 430/1080 of the player width, with a 430:215 aspect ratio
                int width = (editActivity.binding.lottieAnim.getWidth() * 430) / 1080;
                // Example: a 720 px wide player gives 720*430/1080 = 286 px wide and 286*215/430 =
                // 143 px high, as integer division rounds down.
                Helper.scaleBitmap(watermark, width, (width * 215) / 430).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
            path = file.getPath();
        }
        return path;
    }
}
