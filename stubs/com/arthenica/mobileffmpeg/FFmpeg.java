// Stands in for mobile-ffmpeg's FFmpeg: working replacement, executeAsync runs the system ffmpeg through AsyncFFmpegExecuteTask.
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong executionIdCounter = new AtomicLong(3000);

    /** Runs the arguments on AsyncTask's thread pool; the callback hears the return code on main. */
    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long newExecutionId = executionIdCounter.incrementAndGet();
        new AsyncFFmpegExecuteTask(newExecutionId, arguments, executeCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return newExecutionId;
    }
}
