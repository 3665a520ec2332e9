package d.a;

/**
 * Subclasses implement b, which receives the cause as a Throwable.
 */
public abstract class d_2 implements u0, j.o.a.b {
    public abstract void b(Throwable cause);
}
