// f.v.n_2: stands in for Room's SharedSQLiteStatement; working replacement.
package f.v;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class n_2 {
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    public volatile f.x.a.f_2 c;
    private final j_2 database;

    public n_2(j_2 database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire: the cached statement when free, else a fresh one. */
    public f.x.a.f_2 a() {
        database.a();
        if (!a_4.compareAndSet(false, true)) return database.compile(c());
        if (c == null) c = database.compile(c());
        return c;
    }

    /** release */
    public void d(f.x.a.f_2 statement) {
        if (statement == c) a_4.set(false);
    }
}
