package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton used as a safe-cast function. Share ExecutorCoroutineDispatcherSafeCast.INSTANCE rather than constructing more.
 */
public final class ExecutorCoroutineDispatcherSafeCast extends Lambda<ExecutorCoroutineDispatcher> implements Function1<CoroutineContext.Element, ExecutorCoroutineDispatcher> {
    public static final ExecutorCoroutineDispatcherSafeCast INSTANCE = new ExecutorCoroutineDispatcherSafeCast();

    // Returns the element as ExecutorCoroutineDispatcher, or null when it is of another type.
    @Override
    public ExecutorCoroutineDispatcher invoke(CoroutineContext.Element element) {
        return (ExecutorCoroutineDispatcher) (!(element instanceof ExecutorCoroutineDispatcher) ? null : element);
    }

    public ExecutorCoroutineDispatcherSafeCast() {
        super(1);
    }
}
