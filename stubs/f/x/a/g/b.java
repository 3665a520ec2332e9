// f.x.a.g.b: stands in for FrameworkSQLiteOpenHelper; working replacement over android.database.sqlite.SQLiteOpenHelper.
package f.x.a.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class b implements f.x.a.c {
    private final SQLiteOpenHelper helper;
    private f.x.a.b wrapped;

    public b(Context context, String name, f.x.a.c.a callback, boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized f.x.a.b wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) wrapped = new f.x.a.b(db);
        return wrapped;
    }

    @Override
    public f.x.a.b getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
