// Stands in for mobile-ffmpeg's Statistics (g_2): plain stand-in, holds nothing.
package g.d.a;

public class g_2 {
}
