package kotlinx.coroutines;

/**
 * Subclasses supply the thread that getThread returns.
 */
public abstract class EventLoopImplPlatform extends EventLoop {
    public abstract Thread getThread();
}
