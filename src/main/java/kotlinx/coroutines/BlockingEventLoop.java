package d.a;

/**
 * Holds the thread passed at construction and returns it from v0.
 */
public final class c extends b0 {
    public final Thread u;

    public c(Thread thread) {
        this.u = thread;
    }

    @Override
    public Thread v0() {
        return u;
    }
}
