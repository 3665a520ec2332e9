// f.x.a.c: stands in for SupportSQLiteOpenHelper and its Callback a; working replacement.
package f.x.a;

public interface c {
    b getWritableDatabase();

    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(b db);

        public abstract void onUpgrade(b db, int oldVersion, int newVersion);

        public abstract void onOpen(b db);
    }
}
