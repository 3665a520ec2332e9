package kotlinx.coroutines;

/**
 * Subclasses implement invoke, which receives the cause as a Throwable.
 */
public abstract class CancelHandler implements NotCompleted, j.o.a.b {
    public abstract void invoke(Throwable cause);
}
