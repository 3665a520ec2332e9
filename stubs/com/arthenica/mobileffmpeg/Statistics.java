// Stands in for mobile-ffmpeg's Statistics: plain stand-in, holds nothing.
package com.arthenica.mobileffmpeg;

public class Statistics {
}
