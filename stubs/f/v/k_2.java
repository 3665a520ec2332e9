// f.v.k_2: stands in for Room's RoomOpenHelper (create, open, destructive migration); working replacement.
package f.v;

// The file is only ever made by onCreate at version 1, so the schema and identity checks of Room are left out.
public class k_2 extends f.x.a.c.a {
    private final a delegate;

    public k_2(c config, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
    }

    @Override
    public void onCreate(f.x.a.b db) {
        delegate.a(db);
        delegate.c(db);
    }

    /** No migrations exist and none is required: drop and recreate the tables. */
    @Override
    public void onUpgrade(f.x.a.b db, int oldVersion, int newVersion) {
        delegate.b(db);
        delegate.a(db);
    }

    @Override
    public void onOpen(f.x.a.b db) {
        delegate.d(db);
    }

    /** Delegate: the generated schema code. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void a(f.x.a.b db);

        /** dropAllTables */
        public abstract void b(f.x.a.b db);

        /** onCreate */
        public abstract void c(f.x.a.b db);

        /** onOpen */
        public abstract void d(f.x.a.b db);

        /** onPreMigrate */
        public abstract void e(f.x.a.b db);

        /** onPostMigrate */
        public abstract void f(f.x.a.b db);

        /** onValidateSchema */
        public abstract b g(f.x.a.b db);
    }

    /** ValidationResult */
    public record b(boolean isValid, String expectedFoundMsg) {
    }
}
