// h.a.m.b.j_2: stands in for RxJava 3's Scheduler; working replacement wrapping an RxJava 2 scheduler.
package h.a.m.b;

public final class j_2 {
    public final io.reactivex.Scheduler rx;

    public j_2(io.reactivex.Scheduler rx) {
        this.rx = rx;
    }
}
