// f.v.q.b: stands in for Room's DBUtil; working replacement.
package f.v.q;

import android.database.Cursor;
import android.os.CancellationSignal;
import java.util.ArrayList;
import java.util.List;

public final class b {
    /** query: checks the thread and opens the database on first use. */
    public static Cursor c(f.v.j_2 db, f.v.l_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    /** dropFtsSyncTriggers */
    public static void a(f.x.a.b db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?",
                new String[] {"trigger", "room_fts_content_sync_%"})) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        for (String name : names) db.r("DROP TRIGGER IF EXISTS `" + name + "`");
    }
}
