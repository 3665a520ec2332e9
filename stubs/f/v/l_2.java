// f.v.l_2: stands in for Room's RoomSQLiteQuery; working replacement (bound once, run any number of times).
package f.v;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public final class l_2 {
    public final String o;
    private final String[] args;

    private l_2(String sql, int argCount) {
        o = sql;
        args = new String[argCount];
    }

    /** acquire */
    public static l_2 g(String sql, int argCount) {
        return new l_2(sql, argCount);
    }

    /** bindNull */
    public void B(int index) {
        args[index - 1] = null;
    }

    /** bindString */
    public void s(int index, String value) {
        args[index - 1] = value;
    }

    /** release: nothing is pooled, and the bindings stay for later runs. */
    public void m() {
    }

    Cursor run(SQLiteDatabase db, CancellationSignal signal) {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) query.bindNull(i + 1);
                else query.bindString(i + 1, args[i]);
            }
            return new SQLiteCursor(driver, table, query);
        }, o, null, null, signal);
    }
}
