// Stands in for Glide's RequestBuilder: working replacement, decodes a path, file:, content:, android.resource: or http(s): image (or a video's first frame) off main and delivers a BitmapDrawable on main.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import com.bumptech.glide.request.target.Target;

public class RequestBuilder<TranscodeType> {
    /** The last request per view, so a late result never replaces a newer one. */
    private static final Map<ImageView, RequestBuilder<?>> latest = new WeakHashMap<>();
    private static final Executor mainThreadExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    private final Context context;
    private Object model;

    RequestBuilder(Context context) {
        this.context = context;
    }

    RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    /** The image is delivered as a Drawable, the only type the requests here ask for. */
    @SuppressWarnings("unchecked")
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        start(drawable -> target.onResourceReady((TranscodeType) drawable, null));
        return target;
    }

    public void into(ImageView view) {
        view.setImageDrawable(null);
        latest.put(view, this);
        start(drawable -> {
            if (latest.get(view) == this) view.setImageDrawable(drawable);
        });
    }

    private void start(Consumer<Drawable> deliver) {
        if (model == null) return;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap bitmap = decode();
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                mainThreadExecutor.execute(() -> deliver.accept(drawable));
            }
        });
    }

    private Bitmap decode() {
        String text = model.toString();
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme();
        try (InputStream in = scheme == null ? new FileInputStream(text)
                : scheme.equals("file") ? new FileInputStream(uri.getPath())
                : scheme.startsWith("http") ? new URL(text).openStream()
                : context.getContentResolver().openInputStream(uri)) {
            byte[] data = in.readAllBytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap != null ? bitmap : videoFrame(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** A video gives its first frame, as Glide's video decoder does; the system ffmpeg reads it. */
    private static Bitmap videoFrame(byte[] data) throws Exception {
        File video = File.createTempFile("glide", ".video");
        try {
            Files.write(video.toPath(), data);
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", video.getPath(),
                    "-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] png = ffmpeg.getInputStream().readAllBytes();
            ffmpeg.waitFor();
            return BitmapFactory.decodeByteArray(png, 0, png.length);
        } finally {
            video.delete();
        }
    }
}
