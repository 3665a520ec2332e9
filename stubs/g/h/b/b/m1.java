// Stands in for ExoPlayer's MediaMetadata (m1): plain stand-in, a parameter type only.
package g.h.b.b;

public class m1 {
}
