package kotlinx.coroutines;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

/**
 * When ExecutorCoroutineDispatcher is first loaded, CoroutineDispatcher.Key and ExecutorCoroutineDispatcherSafeCast.INSTANCE are passed to Intrinsics.checkNotNullParameter along with their names.
 */
public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher implements Closeable {
    static {
        CoroutineDispatcher.Key baseKey = CoroutineDispatcher.Key;
        ExecutorCoroutineDispatcherSafeCast safeCast = ExecutorCoroutineDispatcherSafeCast.INSTANCE;
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    }
}
