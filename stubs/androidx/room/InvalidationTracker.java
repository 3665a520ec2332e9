// Stands in for Room's InvalidationTracker: plain stand-in, no table observers exist in this app.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
