// Stands in for androidx.recyclerview.widget.DiffUtil (R8 name f.u.c.n_2): plain stand-in, only its Callback type (n_2.b).
package f.u.c;

public class n_2 {
    public abstract static class b {
        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public abstract boolean b(int oldItemPosition, int newItemPosition);

        public abstract int c();

        public abstract int d();
    }
}
