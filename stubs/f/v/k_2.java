// f.v.k_2: stands in for Room's RoomOpenHelper (create, validate, identity check, destructive migration); working replacement.
package f.v;

import android.database.Cursor;

public class k_2 extends f.x.a.c.a {
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public k_2(c config, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(f.x.a.b db) {
        delegate.a(db);
        updateIdentity(db);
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
        boolean hasMaster;
        try (Cursor cursor = db.db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?",
                new String[] {"table", "room_master_table"})) {
            hasMaster = cursor.moveToFirst();
        }
        if (hasMaster) {
            String found = null;
            try (Cursor cursor = db.db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1",
                    new String[] {"42"})) {
                if (cursor.moveToFirst()) found = cursor.getString(0);
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed"
                        + " schema but forgot to update the version number.");
            }
        } else {
            validate(db);
            delegate.f(db);
            updateIdentity(db);
        }
        delegate.d(db);
    }

    private void validate(f.x.a.b db) {
        b result = delegate.g(db);
        if (!result.isValid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
        }
    }

    private void updateIdentity(f.x.a.b db) {
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)",
                new Object[] {42, identityHash});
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
    public static class b {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
