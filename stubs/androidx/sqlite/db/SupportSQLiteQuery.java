// Stands in for androidx.sqlite's SupportSQLiteQuery: working replacement.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
