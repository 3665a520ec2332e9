// f.v.f_2: stands in for Room's EntityInsertionAdapter; working replacement.
package f.v;

public abstract class f_2<T> extends n_2 {
    public f_2(j_2 database) {
        super(database);
    }

    /** bind */
    public abstract void e(f.x.a.f_2 statement, T value);

    /** insert */
    public final void f(T value) {
        f.x.a.f_2 statement = a();
        try {
            e(statement, value);
            statement.executeInsert();
        } finally {
            d(statement);
        }
    }
}
