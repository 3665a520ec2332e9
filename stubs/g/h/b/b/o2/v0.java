// Stands in for ExoPlayer's TrackGroupArray (v0): plain stand-in, a parameter type only.
package g.h.b.b.o2;

public class v0 {
}
