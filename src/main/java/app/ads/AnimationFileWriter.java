/*
 * Callable that writes the given text to animation/temp.txt under the app's internal files
 * directory, then returns that File.
 */
package app.ads;

import android.app.Activity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class AnimationFileWriter implements Callable {
    public final Activity activity;
    public final StringBuilder content;

    @Override
    public Object call() throws IOException {
        File file = new File(this.activity.getFilesDir().toString() + File.separator + "animation");
        File myFile = new File(file, "temp.txt");
        // Any earlier temp.txt is deleted first, so the file holds only this call's content.
        if (myFile.exists()) {
            myFile.delete();
        }
        // The folder must exist before FileWriter opens the file; otherwise the open fails with an
        // IOException.
        if (!file.exists()) {
            file.mkdirs();
        }
        FileWriter fileWriter = new FileWriter(myFile);
        try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            bufferedWriter.write(this.content.toString());
        }
        return myFile;
    }

    public AnimationFileWriter(Activity activity, StringBuilder content) {
        this.activity = activity;
        this.content = content;
    }
}
