// Stands in for Room's DatabaseConfiguration: working replacement.
package androidx.room;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.List;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
            List<RoomDatabase.Callback> callbacks, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.callbacks = callbacks;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }

    /** No migrations exist here: without one, a version change either recreates the tables or fails. */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        if (fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) return false;
        // Unlike Room, no per-version exemption set is consulted, so requireMigration alone
        // decides once a permitted downgrade is excluded.
        return requireMigration;
    }
}
