// f.v.e_2: stands in for Room's EntityDeletionOrUpdateAdapter (binding is done by the caller); working replacement.
package f.v;

public abstract class e_2<T> extends n_2 {
    public e_2(j_2 database) {
        super(database);
    }
}
