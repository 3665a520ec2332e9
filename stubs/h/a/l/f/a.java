// h.a.l.f.a: stands in for RxJava 2's ExceptionHelper; working replacement.
package h.a.l.f;

public final class a {
    /** wrapOrThrow: Errors are thrown, RuntimeExceptions returned, checked ones wrapped. */
    public static RuntimeException a(Throwable t) {
        if (t instanceof Error) throw (Error) t;
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }
}
