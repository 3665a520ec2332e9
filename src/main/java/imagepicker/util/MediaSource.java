/*
 * Queries the media store for one media type, newest first by date added, and groups the rows into
 * albums in a single pass. Every item goes into the leading "All" album and into its folder's
 * album, and the whole list is emitted once to the subscriber.
 */
package imagepicker.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import imagepicker.builder.type.MediaType;
import imagepicker.model.Album;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Emits the device's media of one type, newest first, as albums: "All", then one per folder. */
public class MediaSource implements SingleOnSubscribe<List<Album>> {
    private final MediaType mediaType;
    private final Context context;

    public MediaSource(MediaType mediaType, Context context) {
        this.mediaType = mediaType;
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter<List<Album>> emitter) {
        List<Uri> all = new ArrayList<>();
        // A LinkedHashMap keeps folders in the order their first, and so newest, item was seen.
        // Album order therefore follows each folder's most recently added item.
        Map<String, List<Uri>> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor even when reading it throws.
        try (Cursor cursor = context.getContentResolver().query(mediaType.contentUri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor.moveToNext()) {
                // Column 0 is _ID, the first entry of columns. Appended to the table Uri, it gives
                // the item's content Uri.
                Uri uri = ContentUris.withAppendedId(mediaType.contentUri, cursor.getLong(0));
                all.add(uri);
                // Column 1 is the folder name. Items with the same name share one list, created
                // the first time that name appears.
                folders.computeIfAbsent(cursor.getString(1), folder -> new ArrayList<>()).add(uri);
            }
        }
        List<Album> albums = new ArrayList<>();
        albums.add(new Album("All", all));
        for (Map.Entry<String, List<Uri>> folder : folders.entrySet()) {
            albums.add(new Album(folder.getKey(), folder.getValue()));
        }
        emitter.onSuccess(albums);
    }
}
