// Stands in for mobile-ffmpeg's Config: plain stand-in, the return codes and the statistics settings (the ffmpeg replacement reports no statistics).
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    private static StatisticsCallback statisticsCallback;
    private static Statistics lastReceivedStatistics;

    public static void enableStatisticsCallback(StatisticsCallback newStatisticsCallback) {
        statisticsCallback = newStatisticsCallback;
    }

    public static void resetStatistics() {
        lastReceivedStatistics = new Statistics();
    }
}
