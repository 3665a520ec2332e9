// Stands in for androidx.sqlite's FrameworkSQLiteProgram: working replacement wrapping android.database.sqlite.SQLiteProgram.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteProgram;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Lacks androidx's bindLong, bindDouble, bindBlob and clearBindings.
 */
class FrameworkSQLiteProgram implements SupportSQLiteProgram {
    private final SQLiteProgram mDelegate;

    FrameworkSQLiteProgram(SQLiteProgram delegate) {
        mDelegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }
}
