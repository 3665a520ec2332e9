// h.a.m.c.a: stands in for RxJava 3's CompositeDisposable; working replacement.
package h.a.m.c;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public volatile boolean p;
    private final List<b> items = new ArrayList<>();

    /** Adds d, or disposes it at once when this container is already disposed. */
    public boolean c(b d) {
        synchronized (this) {
            if (!p) return items.add(d);
        }
        d.d();
        return false;
    }

    public void d() {
        List<b> all;
        synchronized (this) {
            if (p) return;
            p = true;
            all = new ArrayList<>(items);
            items.clear();
        }
        for (b d : all) d.d();
    }
}
