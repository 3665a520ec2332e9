// Stands in for mobile-ffmpeg's StatisticsCallback: plain stand-in type; the ffmpeg replacement reports no statistics.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
