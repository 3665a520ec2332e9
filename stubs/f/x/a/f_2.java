// f.x.a.f_2: stands in for SupportSQLiteStatement; working replacement wrapping SQLiteStatement.
package f.x.a;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    private final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void B(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void s(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeUpdateDelete */
    public int v() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
