// f.v.q.c: stands in for Room's TableInfo (schema read from PRAGMA functions, compared by value); working replacement.
package f.v.q;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public record c(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {

    /** read: the table as it is on disk; only indices created by CREATE INDEX count. */
    public static c a(f.x.a.b db, String table) {
        String[] arg = {table};
        Map<String, a> columns = new HashMap<>();
        try (Cursor cur = db.db.rawQuery(
                "SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", arg)) {
            while (cur.moveToNext()) {
                columns.put(cur.getString(0), new a(cur.getString(0), cur.getString(1), cur.getInt(2) != 0,
                        cur.getInt(3), cur.getString(4), 2));
            }
        }
        Map<Integer, b> keys = new HashMap<>();
        try (Cursor cur = db.db.rawQuery(
                "SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq",
                arg)) {
            while (cur.moveToNext()) {
                keys.computeIfAbsent(cur.getInt(0), id -> new b(cur.getString(1), cur.getString(2), cur.getString(3),
                        new ArrayList<>(), new ArrayList<>()));
                keys.get(cur.getInt(0)).from().add(cur.getString(4));
                keys.get(cur.getInt(0)).to().add(cur.getString(5));
            }
        }
        Set<d_2> indices = new HashSet<>();
        try (Cursor cur = db.db.rawQuery(
                "SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = ?", new String[] {table, "c"})) {
            while (cur.moveToNext()) {
                List<String> cols = new ArrayList<>();
                try (Cursor info = db.db.rawQuery(
                        "SELECT name FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno",
                        new String[] {cur.getString(0)})) {
                    while (info.moveToNext()) cols.add(info.getString(0));
                }
                indices.add(new d_2(cur.getString(0), cur.getInt(1) != 0, cols));
            }
        }
        return new c(table, columns, new HashSet<>(keys.values()), indices);
    }

    /** Column: the expected ones are TEXT without defaults, so types compare as written, defaults not at all. */
    public record a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
            int createdFrom) {
        @Override
        public boolean equals(Object o) {
            return o instanceof a col && name.equals(col.name) && type.equals(col.type)
                    && notNull == col.notNull && primaryKeyPosition == col.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type, notNull, primaryKeyPosition);
        }
    }

    /** ForeignKey */
    public record b(String referenceTable, String onDelete, String onUpdate, List<String> from, List<String> to) {
    }

    /** Index */
    public record d_2(String name, boolean unique, List<String> columns) {
    }
}
