// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper: working replacement over android.database.sqlite.SQLiteOpenHelper.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper mDelegate;
    private FrameworkSQLiteDatabase mWrappedDb;

    FrameworkSQLiteOpenHelper(Context context, String name, Callback callback) {
        // No DatabaseErrorHandler is passed, so corruption gets the framework's default handling,
        // not androidx's call to Callback.onCorruption.
        mDelegate = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(getWrappedDb(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(getWrappedDb(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(getWrappedDb(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(getWrappedDb(db));
            }
        };
    }

    private synchronized FrameworkSQLiteDatabase getWrappedDb(SQLiteDatabase sqLiteDatabase) {
        if (mWrappedDb == null || !mWrappedDb.isDelegate(sqLiteDatabase)) {
            mWrappedDb = new FrameworkSQLiteDatabase(sqLiteDatabase);
        }
        return mWrappedDb;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return getWrappedDb(mDelegate.getWritableDatabase());
    }
}
