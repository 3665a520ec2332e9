// Stands in for androidx.sqlite's SupportSQLiteProgram: working replacement (the bindings the app uses).
package androidx.sqlite.db;

public interface SupportSQLiteProgram {
    void bindNull(int index);

    void bindString(int index, String value);
}
