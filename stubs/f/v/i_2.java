// f.v.i_2: stands in for Room's InvalidationTracker; plain stand-in (no table observers exist in this app).
package f.v;

import java.util.Map;
import java.util.Set;

public class i_2 {
    public i_2(j_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
    }
}
