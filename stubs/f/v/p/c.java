// f.v.p.c: stands in for Room's RxRoom; working replacement (each subscription runs the callable once).
package f.v.p;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

public final class c {
    /** createSingle */
    public static <T> Single<T> a(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
