package d.a;

/**
 * Stateless singleton used as a safe-cast function. Share e0.o rather than constructing more.
 */
public final class e0 extends j.o.b.e_2 implements j.o.a.b<j.m.f_2.a, f0> {
    public static final e0 o = new e0();

    // Returns the element as f0, or null when it is of another type.
    @Override
    public Object a(Object element) {
        j.m.f_2.a contextElement = (j.m.f_2.a) element;
        return (f0) (!(contextElement instanceof f0) ? null : contextElement);
    }

    public e0() {
        super(1);
    }
}
