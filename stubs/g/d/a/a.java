// Stands in for mobile-ffmpeg's AsyncFFmpegExecuteTask (a): working replacement, runs the system ffmpeg with the given arguments and reports its exit code (255 if interrupted) on main.
package g.d.a;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a extends AsyncTask<Void, Integer, Integer> {
    private final long executionId;
    private final String[] arguments;
    private final b callback;

    public a(long executionId, String[] arguments, b callback) {
        this.executionId = executionId;
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        command.addAll(Arrays.asList(arguments));
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) Log.i("mobile-ffmpeg", line);
            }
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            return 255;
        } catch (IOException e) {
            Log.e("mobile-ffmpeg", "ffmpeg failed to run", e);
            return 1;
        }
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        callback.a(executionId, returnCode);
    }
}
