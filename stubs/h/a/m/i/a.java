// h.a.m.i.a: stands in for RxJava 3's Schedulers; working replacement sharing RxJava 2's io pool.
package h.a.m.i;

public final class a {
    public static final h.a.m.b.j_2 b_3 = new h.a.m.b.j_2(io.reactivex.schedulers.Schedulers.io());
}
