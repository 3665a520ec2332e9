// h.a.m.f.b.a: stands in for RxJava 3's Functions constants; working replacement.
package h.a.m.f.b;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a {
    /** The identity function (raw, as callers need it). */
    public static final Function a_4 = value -> value;

    /** The error consumer used when none is given. */
    public static final Consumer<Throwable> e = error -> h.a.m.h.a.E(new OnErrorNotImplementedException(error));
}
