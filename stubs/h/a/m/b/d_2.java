// h.a.m.b.d_2: stands in for RxJava 3's default buffer size holder; working replacement.
package h.a.m.b;

public final class d_2 {
    public static final int a = 128;
}
