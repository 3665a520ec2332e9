// Stands in for mobile-ffmpeg's ExecuteCallback: plain stand-in type, apply(executionId, returnCode) with the Config return codes.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
