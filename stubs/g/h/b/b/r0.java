// Stands in for ExoPlayer's PlaybackParameters (r0): plain stand-in, a parameter type only.
package g.h.b.b;

public class r0 {
}
