// h.a.c: stands in for RxJava 2's Scheduler type (used only as a type); plain stand-in.
package h.a;

public abstract class c {
}
