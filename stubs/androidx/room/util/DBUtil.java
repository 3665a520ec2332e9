// Stands in for Room's DBUtil: working replacement.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.ArrayList;
import java.util.List;

public final class DBUtil {
    /** Checks the thread and opens the database on first use. */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy,
            CancellationSignal signal) {
        // maybeCopy is ignored, while Room may copy a small result into an in-memory cursor.
        return db.query(sqLiteQuery, signal);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        List<String> existingTriggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?",
                new String[] {"trigger", "room_fts_content_sync_%"})) {
            while (cursor.moveToNext()) existingTriggers.add(cursor.getString(0));
        }
        for (String triggerName : existingTriggers) db.execSQL("DROP TRIGGER IF EXISTS `" + triggerName + "`");
    }
}
