// Stands in for mobile-ffmpeg's FFmpeg class (c): plain stand-in, its execution-id counter.
package g.d.a;

import java.util.concurrent.atomic.AtomicLong;

public class c {
    public static final AtomicLong a = new AtomicLong(3000);
}
