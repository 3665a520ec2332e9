// Device media store, the "media" authority of android.provider.MediaStore (working replacement): SQLite rows for the files of a folder, takes the export's videos.
package devicemedia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;

/** Uris: content://media/<volume>/<images|audio|video>/media[/<id>]; "media.dir" is scanned at creation. */
public class MediaStoreProvider extends ContentProvider {
    private static final List<String> TABLES = Arrays.asList("images", "audio", "video");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " title TEXT, artist TEXT, album TEXT, bucket_display_name TEXT, relative_path TEXT,"
                    + " mime_type TEXT, _size INTEGER, date_added INTEGER, duration INTEGER, is_pending INTEGER)");
        }
        scan(new File(System.getProperty("media.dir")));
        return true;
    }

    private void scan(File dir) {
        // Only .png, .jpg/.jpeg and .mp3 files are indexed, so the video table starts empty;
        // Android's media scanner also indexes videos and many other formats.
        for (File file : dir.listFiles()) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scan(file);
            } else if (name.endsWith(".png")) {
                add(file, "images", "image/png");
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                add(file, "images", "image/jpeg");
            } else if (name.endsWith(".mp3")) {
                add(file, "audio", "audio/mpeg");
            }
        }
    }

    private void add(File file, String table, String mime) {
        ContentValues row = new ContentValues();
        String name = file.getName();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", name.substring(0, name.lastIndexOf('.')));
        row.put("mime_type", mime);
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        row.put("bucket_display_name", file.getParentFile().getName());
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:format_tags=title,artist", "-of", "default=nw=1", file.getPath()).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                String key = line.substring(0, line.indexOf('=')).replace("TAG:", "").toLowerCase();
                String value = line.substring(line.indexOf('=') + 1);
                if (key.equals("duration") && !table.equals("images") && !value.equals("N/A")) {
                    row.put(key, Math.round(Double.parseDouble(value) * 1000));
                } else if (!key.equals("duration")) {
                    row.put(key, value);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        db.insert(table, null, row);
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /** An item Uri (ending in an id) narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        return selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
    }

    private static String[] args(Uri uri, String[] args) {
        if (uri.getPathSegments().size() < 4) {
            return args;
        }
        String[] all = args == null ? new String[1] : Arrays.copyOf(args, args.length + 1);
        all[all.length - 1] = uri.getLastPathSegment();
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(Environment.getExternalStorageDirectory(),
                values.getAsString("relative_path") + values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        ContentValues row = new ContentValues(values);
        row.put("_data", file.getAbsolutePath());
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed and 0 is returned, unlike Android's MediaStore, which deletes the
        // matching rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; Android's MediaStore returns a MIME type for its media Uris.
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
