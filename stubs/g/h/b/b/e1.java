// Stands in for ExoPlayer's ExoPlaybackException (e1): plain stand-in, a parameter type only.
package g.h.b.b;

public class e1 {
}
