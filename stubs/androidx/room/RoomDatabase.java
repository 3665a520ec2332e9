// Stands in for Room's RoomDatabase: working replacement over android.database.sqlite (opens lazily, never on the main thread).
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper mOpenHelper;

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    protected abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public void init(DatabaseConfiguration configuration) {
        mCallbacks = configuration.callbacks;
        mOpenHelper = createOpenHelper(configuration);
        // The tracker is built and then dropped, while Room keeps it for getInvalidationTracker.
        createInvalidationTracker();
    }

    public void assertNotSuspendingTransaction() {
    }

    public void assertNotMainThread() {
        // No allowMainThreadQueries option exists here, so the main thread is always refused,
        // unlike Room, where the builder can permit it.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** The first call opens the database. */
    public void beginTransaction() {
        assertNotMainThread();
        mOpenHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        mOpenHelper.getWritableDatabase().endTransaction();
    }

    /** Nothing observes tables here. */
    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        return mOpenHelper.getWritableDatabase().query(query, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return mOpenHelper.getWritableDatabase().compileStatement(sql);
    }

    public static class Builder<T extends RoomDatabase> {
        private final Class<T> mDatabaseClass;
        private final String mName;
        private final Context mContext;
        private ArrayList<Callback> mCallbacks;
        private boolean mRequireMigration = true;
        private boolean mAllowDestructiveMigrationOnDowngrade;

        Builder(Context context, Class<T> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public Builder<T> addCallback(Callback callback) {
            if (mCallbacks == null) {
                mCallbacks = new ArrayList<>();
            }
            mCallbacks.add(callback);
            return this;
        }

        /** No migrations exist: a version change drops and recreates the tables. */
        public Builder<T> fallbackToDestructiveMigration() {
            mRequireMigration = false;
            mAllowDestructiveMigrationOnDowngrade = true;
            return this;
        }

        /** Instantiates the generated <Name>_Impl; the database opens on first use. */
        public T build() {
            T db;
            try {
                db = mDatabaseClass.cast(Class.forName(mDatabaseClass.getName() + "_Impl", true,
                        mDatabaseClass.getClassLoader()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + mDatabaseClass.getCanonicalName(), e);
            }
            db.init(new DatabaseConfiguration(mContext, mName, new FrameworkSQLiteOpenHelperFactory(), mCallbacks,
                    mRequireMigration, mAllowDestructiveMigrationOnDowngrade));
            return db;
        }
    }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }
}
