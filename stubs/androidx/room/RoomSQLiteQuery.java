// Stands in for Room's RoomSQLiteQuery: working replacement, bound once, run any number of times.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final String mQuery;
    private final String[] mBindings;

    private RoomSQLiteQuery(String query, int argumentCount) {
        mQuery = query;
        // Only string and null bindings are held here, unlike Room, which also keeps long, double
        // and blob values.
        mBindings = new String[argumentCount];
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= mBindings.length; index++) {
            if (mBindings[index - 1] == null) program.bindNull(index);
            else program.bindString(index, mBindings[index - 1]);
        }
    }

    @Override
    public void bindNull(int index) {
        mBindings[index - 1] = null;
    }

    @Override
    public void bindString(int index, String value) {
        mBindings[index - 1] = value;
    }

    /** Nothing is pooled, and the bindings stay for later runs. */
    public void release() {
    }
}
