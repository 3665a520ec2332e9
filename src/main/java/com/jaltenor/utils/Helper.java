/*
 * Copies a finished video from a local path into the device's shared storage, either through
 * MediaStore's pending-entry flow or by writing a file under external storage and registering it,
 * then removes the app's cached temporary videos. It also holds static flags, loads a native
 * library so that getUrl is bound when the class initialises, and offers recursive deletion and
 * bitmap rescaling.
 */
package com.jaltenor.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.MyApp;

import app.ads.EmptyMediaScannerClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Helper {

    public static int adCooldownLevel = 0;
    public static int appUpdate = 0;

    public static boolean interstitialAllowed = true;

    static {
        // Runs once when the class is first initialised, so the native getUrl is bound before any
        // call to it; if the library cannot be loaded, class initialisation fails.
        System.loadLibrary("native-lib");
    }

    public static native String getUrl();

    /**
     * Returns the new content Uri, or null when source is null (nothing cleared) or the insert
     * yields no row; temporary videos are cleared only after a save that does not throw.
     */
    public static Uri saveToMediaStore(String source, String name, String albumText)
            throws IOException
    {
        Uri videoUri = null;
        if(source == null)
        {
            return null;
        }

        Context context = MyApp.instance;
        final ContentValues values = new ContentValues();
        final String relativeLocation = Environment.DIRECTORY_MOVIES;

        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
        // The entry lands under the Movies directory followed by the app name and a trailing
        // slash.
        values.put(
                MediaStore.Video.Media.RELATIVE_PATH,
                relativeLocation + "/" + context.getString(R.string.app_name) + "/");
        values.put(MediaStore.Video.Media.ARTIST, "VideoStatus");
        // A pending value of 1 keeps the entry hidden from other apps while bytes are still being
        // written; it is set back to 0 after the copy.
        values.put(MediaStore.Video.Media.IS_PENDING, 1);
        if (albumText != null) {
            values.put(MediaStore.Video.Media.ALBUM, albumText);
        }

        ContentResolver resolver = context.getContentResolver();
        Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

        videoUri = resolver.insert(collection, values);

        if (videoUri != null) {
            try (ParcelFileDescriptor pfd = context.getContentResolver()
                    .openFileDescriptor(videoUri, "w")) {

                if(pfd != null) {
                    try (FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                         InputStream inputStream = new FileInputStream(new File(source)))  {
                        // Copies in 8 KB chunks until read returns -1 at end of file; a
                        // 20,000-byte source takes three reads of 8192, 8192 and 3616 bytes.
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = inputStream.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    }
                }
            } catch (IOException e) {
                // A failed copy removes its pending entry instead of leaving it hidden and empty.
                resolver.delete(videoUri, null, null);
                throw e;
            }

            // Reuses the ContentValues holding only IS_PENDING, so the update changes that one
            // column and leaves the inserted ones as they are.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);

            context
                    .getContentResolver()
                    .update(
                            videoUri,
                            values,
                            null,
                            null
                    );
        }

        clearTempVideos();

        return videoUri;
    }

    public static Uri saveToExternalStorage(String source, String name, String albumText)
            throws IOException
    {
        Uri videoUri = null;
        if(source == null)
        {
            // Temporary videos are cleared here only on the null-source path.
            clearTempVideos();
            return null;
        }
        Context context = MyApp.instance;
        File saveDirectory =
                new File(Environment.getExternalStorageDirectory().getPath()
                        + "/" + context.getString(R.string.app_name)
                        + "/");
        // mkdirs also creates missing parents; its result is not checked, so a failure shows up as
        // an IOException from createNewFile or the stream below.
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        File videoFile = new File(saveDirectory, name);
        // An existing file with the same name is kept here and then truncated by the
        // FileOutputStream below, so its contents are overwritten.
        if (!videoFile.exists()) {
            videoFile.createNewFile();
        }

        // Write into file
        try (FileOutputStream out = new FileOutputStream(videoFile);
             InputStream inputStream = new FileInputStream(new File(source)))  {
            byte[] buf = new byte[8192];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }

        final ContentValues values = new ContentValues();
        // DATA records the absolute path, tying the MediaStore row to the file just written.
        values.put(MediaStore.Video.Media.DATA, videoFile.getPath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
        values.put(MediaStore.Video.Media.ARTIST, "VideoStatus");
        if (albumText != null) {
            values.put(MediaStore.Video.Media.ALBUM, albumText);
        }

        videoUri = context
                .getContentResolver()
                .insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        values
                );

        // Also asks the system media scanner to index the new path; the scan runs asynchronously
        // after this method returns.
        MediaScannerConnection.scanFile(
                context,
                new String[]{videoFile.getPath()},
                null,
                new EmptyMediaScannerClient()
        );

        return videoUri;
    }

    /**
     * Deletes children before their parent because File.delete cannot remove a non-empty
     * directory; if listFiles returns null, only the directory itself is tried. Exceptions are
     * printed and not rethrown.
     */
    public static void deleteRecursively(File file) {
        if(file == null) {
            return;
        }
        try {
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                if(childFile!=null) {
                    for (File f : childFile) {
                        deleteRecursively(f);
                    }
                }
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearTempVideos() {
        try {
            // The tempVideos folder itself is removed too, not only its contents.
            File tempVideoDir = new File(MyApp.instance.getCacheDir(), "tempVideos");
            if (tempVideoDir.exists()) {
                deleteRecursively(tempVideoDir);
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same object when the size already matches; otherwise the source is recycled, so
     * callers must use only the returned bitmap. For example, 1080x1920 to 540x960 yields a new
     * filtered bitmap and frees the original.
     */
    public static Bitmap scaleBitmap(Bitmap source, int newWidth, int newHeight) {
        if (source.getWidth() == newWidth && source.getHeight() == newHeight) {
            return source;
        }
        Bitmap newBitmap = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
        source.recycle();
        return newBitmap;
    }
}
