package d.a;

/**
 * Singleton whose string form is "Active". Share b.o instead of creating instances.
 */
public final class b implements u0 {
    public static final b o = new b();

    @Override
    public String toString() {
        return "Active";
    }
}
