// Stands in for ExoPlayer's Timeline (c2): plain stand-in, a parameter type only.
package g.h.b.b;

public class c2 {
}
