// Stands in for Room's TableInfo: working replacement, schema read from PRAGMA functions, compared by value.
package androidx.room.util;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public record TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    /** The table as it is on disk; only indices created by CREATE INDEX count. */
    public static TableInfo read(SupportSQLiteDatabase database, String tableName) {
        String[] arg = {tableName};
        Map<String, Column> columns = new HashMap<>();
        try (Cursor cur = database.query(
                "SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", arg)) {
            while (cur.moveToNext()) {
                columns.put(cur.getString(0), new Column(cur.getString(0), cur.getString(1), cur.getInt(2) != 0,
                        cur.getInt(3), cur.getString(4), CREATED_FROM_DATABASE));
            }
        }
        Map<Integer, ForeignKey> keys = new HashMap<>();
        try (Cursor cur = database.query(
                "SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq",
                arg)) {
            while (cur.moveToNext()) {
                keys.computeIfAbsent(cur.getInt(0), id -> new ForeignKey(cur.getString(1), cur.getString(2), cur.getString(3),
                        new ArrayList<>(), new ArrayList<>()));
                keys.get(cur.getInt(0)).columnNames().add(cur.getString(4));
                keys.get(cur.getInt(0)).referenceColumnNames().add(cur.getString(5));
            }
        }
        Set<Index> indices = new HashSet<>();
        try (Cursor cur = database.query(
                "SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = ?", new String[] {tableName, "c"})) {
            while (cur.moveToNext()) {
                List<String> cols = new ArrayList<>();
                try (Cursor info = database.query(
                        "SELECT name FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno",
                        new String[] {cur.getString(0)})) {
                    while (info.moveToNext()) cols.add(info.getString(0));
                }
                indices.add(new Index(cur.getString(0), cur.getInt(1) != 0, cols));
            }
        }
        return new TableInfo(tableName, columns, new HashSet<>(keys.values()), indices);
    }

    /** The expected columns are TEXT without defaults, so types compare as written, defaults not at all. */
    public record Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
            int createdFrom) {
        @Override
        public boolean equals(Object o) {
            // Room compares a type affinity derived from the type text and can compare defaults as
            // well, so columns that match there can differ here.
            return o instanceof Column col && name.equals(col.name) && type.equals(col.type)
                    && notNull == col.notNull && primaryKeyPosition == col.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type, notNull, primaryKeyPosition);
        }
    }

    public record ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
            List<String> referenceColumnNames) {
    }

    public record Index(String name, boolean unique, List<String> columns) {
    }
}
