package kotlinx.coroutines;

import kotlin.jvm.functions.Function1;

/**
 * Subclasses implement invoke, which receives the cause as a Throwable.
 */
public abstract class CancelHandler implements NotCompleted, Function1 {
    public abstract void invoke(Throwable cause);
}
