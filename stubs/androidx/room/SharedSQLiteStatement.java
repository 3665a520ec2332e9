// Stands in for Room's SharedSQLiteStatement: working replacement.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final AtomicBoolean mLock = new AtomicBoolean(false);
    private final RoomDatabase mDatabase;
    private volatile SupportSQLiteStatement mStmt;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    protected abstract String createQuery();

    /** The cached statement when free, else a fresh one. */
    public SupportSQLiteStatement acquire() {
        mDatabase.assertNotMainThread();
        if (!mLock.compareAndSet(false, true)) return mDatabase.compileStatement(createQuery());
        if (mStmt == null) mStmt = mDatabase.compileStatement(createQuery());
        return mStmt;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) mLock.set(false);
    }
}
