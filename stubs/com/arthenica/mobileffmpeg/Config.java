// Stands in for mobile-ffmpeg's Config: plain stand-in, holds the statistics callback and the last statistics.
package com.arthenica.mobileffmpeg;

import g.d.a.g_2;
import g.d.a.h_2;

public class Config {
    public static h_2 b;
    public static g_2 c;
}
