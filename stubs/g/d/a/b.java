// Stands in for mobile-ffmpeg's ExecuteCallback (b): plain stand-in type, a(executionId, returnCode) with 0 = success, 255 = cancelled.
package g.d.a;

public interface b {
    void a(long executionId, int returnCode);
}
