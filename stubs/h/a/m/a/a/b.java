// h.a.m.a.a.b: stands in for RxAndroid 3's AndroidSchedulers; working replacement (main looper, FIFO).
package h.a.m.a.a;

public final class b {
    private static final h.a.m.b.j_2 MAIN =
            new h.a.m.b.j_2(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    public static h.a.m.b.j_2 a() {
        return MAIN;
    }
}
