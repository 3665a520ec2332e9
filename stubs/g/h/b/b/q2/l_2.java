// Stands in for ExoPlayer's TrackSelectionArray (l_2): plain stand-in, a parameter type only.
package g.h.b.b.q2;

public class l_2 {
}
