package kotlinx.coroutines;

/**
 * Stateless singleton used as a safe-cast function. Share ExecutorCoroutineDispatcherSafeCast.INSTANCE rather than constructing more.
 */
public final class ExecutorCoroutineDispatcherSafeCast extends j.o.b.e_2 implements j.o.a.b<j.m.f_2.a, ExecutorCoroutineDispatcher> {
    public static final ExecutorCoroutineDispatcherSafeCast INSTANCE = new ExecutorCoroutineDispatcherSafeCast();

    // Returns the element as ExecutorCoroutineDispatcher, or null when it is of another type.
    @Override
    public Object a(Object element) {
        j.m.f_2.a contextElement = (j.m.f_2.a) element;
        return (ExecutorCoroutineDispatcher) (!(contextElement instanceof ExecutorCoroutineDispatcher) ? null : contextElement);
    }

    public ExecutorCoroutineDispatcherSafeCast() {
        super(1);
    }
}
