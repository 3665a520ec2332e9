// h.a.m.h.a: stands in for RxJava 3's RxJavaPlugins merged with Kotlin's lazy(); working replacement.
package h.a.m.h;

import kotlin.jvm.functions.Function0;

public final class a {
    /** onError: to RxJava 2's plugin handler. */
    public static void E(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    /** Synchronized lazy: the initializer runs once, on first getValue(). */
    public static <T> j.c<T> A(Function0<? extends T> initializer) {
        return new j.c<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T getValue() {
                if (!done) {
                    value = initializer.invoke();
                    done = true;
                }
                return value;
            }
        };
    }
}
