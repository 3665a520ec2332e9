package kotlinx.coroutines;

import java.io.Closeable;

/**
 * When ExecutorCoroutineDispatcher is first loaded, CoroutineDispatcher.Key and ExecutorCoroutineDispatcherSafeCast.INSTANCE are passed to Intrinsics.checkNotNullParameter along with their names.
 */
public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher implements Closeable {
    static {
        CoroutineDispatcher.Key baseKey = CoroutineDispatcher.Key;
        ExecutorCoroutineDispatcherSafeCast safeCast = ExecutorCoroutineDispatcherSafeCast.INSTANCE;
        j.o.b.d_2.e(baseKey, "baseKey");
        j.o.b.d_2.e(safeCast, "safeCast");
    }
}
