package d.a;

/**
 * Subclasses supply the thread that v0 returns.
 */
public abstract class c0 extends a0 {
    public abstract Thread v0();
}
