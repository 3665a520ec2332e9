// h.a.m.f.h.c: stands in for RxJava 3's ErrorMode; working replacement.
package h.a.m.f.h;

public enum c {
    BOUNDARY
}
