// h.a.m.f.d.f_2: stands in for RxJava 3's ConsumerSingleObserver; working replacement.
package h.a.m.f.d;

import io.reactivex.functions.Consumer;

public final class f_2<T> extends d_2<T> {
    public f_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super((value, error) -> {
            if (error == null) onSuccess.accept(value);
            else onError.accept(error);
        });
    }
}
