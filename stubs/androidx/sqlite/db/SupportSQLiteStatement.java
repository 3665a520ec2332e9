// Stands in for androidx.sqlite's SupportSQLiteStatement: working replacement.
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    int executeUpdateDelete();

    long executeInsert();
}
