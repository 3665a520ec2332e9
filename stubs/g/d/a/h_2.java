// Stands in for mobile-ffmpeg's StatisticsCallback (h_2): plain stand-in type; the ffmpeg replacement reports no statistics.
package g.d.a;

public interface h_2 {
    void a(g_2 statistics);
}
