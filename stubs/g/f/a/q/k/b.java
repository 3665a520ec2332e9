// Stands in for Glide's Transition (b): plain stand-in, a parameter type only (always null).
package g.f.a.q.k;

public interface b {
}
