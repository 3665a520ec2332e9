// Stands in for androidx.lifecycle.ViewModel (R8 name f.r.s, onCleared renamed a): working replacement, cleared by f.b.c.j_2's store.
package f.r;

public abstract class s {
    public void a() {
    }
}
