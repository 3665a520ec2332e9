// f.v.j_2: stands in for Room's RoomDatabase; working replacement over android.database.sqlite (opens lazily, never on main).
package f.v;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;
import java.util.List;
import java.util.Map;

public abstract class j_2 {
    public volatile f.x.a.b a_4;
    public List<b> g_4;
    private f.x.a.c openHelper;

    public abstract f.x.a.c d(c config);

    public abstract i_2 c();

    public abstract Map<Class<?>, List<Class<?>>> e();

    void init(c config) {
        g_4 = config.callbacks;
        openHelper = d(config);
        c();
    }

    private SQLiteDatabase writable() {
        return openHelper.getWritableDatabase().db;
    }

    /** assertNotSuspendingTransaction */
    public void b() {
    }

    /** assertNotMainThread */
    public void a() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** beginTransaction */
    public void g() {
        a();
        writable().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void l() {
        writable().setTransactionSuccessful();
    }

    /** endTransaction */
    public void h() {
        writable().endTransaction();
    }

    /** internalInitInvalidationTracker: nothing observes tables here. */
    public void i(f.x.a.b db) {
    }

    public Cursor query(l_2 query, CancellationSignal signal) {
        a();
        return query.run(writable(), signal);
    }

    f.x.a.f_2 compile(String sql) {
        return new f.x.a.f_2(writable().compileStatement(sql));
    }

    /** Builder: MyApp clears h (requireMigration) and sets i (allowDestructiveDowngrade), so k_2 recreates. */
    public static class a<T extends j_2> {
        public List<b> d;
        public boolean h;
        public boolean i;
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** build: instantiates the generated <Name>_Impl; the database opens on first use. */
        public T b() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName(), e);
            }
            db.init(new c(context, name, d));
            return db;
        }
    }

    /** Callback */
    public static class b {
        /** onOpen */
        public void a(f.x.a.b db) {
        }
    }
}
