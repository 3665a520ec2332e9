// Stands in for androidx.sqlite's SupportSQLiteDatabase: working replacement.
package androidx.sqlite.db;

import android.database.Cursor;
import android.os.CancellationSignal;

/**
 * Lacks most androidx methods, such as insert and delete.
 */
public interface SupportSQLiteDatabase {
    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    Cursor query(String query, Object[] bindArgs);

    Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);
}
