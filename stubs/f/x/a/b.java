// f.x.a.b: stands in for SupportSQLiteDatabase; working replacement wrapping android.database.sqlite.SQLiteDatabase.
package f.x.a;

import android.database.sqlite.SQLiteDatabase;

public final class b {
    public final SQLiteDatabase db;

    public b(SQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL */
    public void r(String sql) {
        db.execSQL(sql);
    }
}
