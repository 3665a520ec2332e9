/*
 * Static helpers for the cropping code, in three unrelated groups: RxJava-style error routing
 * (reportError, callScheduler and the fatal-error rethrows), rectangle geometry for crop bounds,
 * and a one-time OpenGL query of the largest texture size. No method keeps state between calls,
 * and queryMaxTextureSize creates and releases its own EGL surface and context within one call.
 */
package app.cropper;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CropUtils {

    /**
     * Null becomes a NullPointerException; types other than the five listed are wrapped in
     * UndeliverableException; the result goes to the current thread's uncaught handler.
     */
    public static void reportError(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean isBug = false;

            if (t instanceof OnErrorNotImplementedException) {
                isBug = true;
            } else if (t instanceof IllegalStateException) {
                isBug = true;
            } else if (t instanceof NullPointerException) {
                isBug = true;
            } else if (t instanceof IllegalArgumentException) {
                isBug = true;
            } else if (t instanceof CompositeException) {
                isBug = true;
            }

            if (!isBug) {
                t = new UndeliverableException(t);
            }
        }

        // The handler is called directly instead of throwing, so execution goes on after it
        // returns. getUncaughtExceptionHandler falls back to the thread's group when no handler is
        // set.
        t.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
    }

    /**
     * The null check sits inside the try, so its NullPointerException is also passed through
     * ExceptionHelper.wrapOrThrow and thrown.
     */
    public static Scheduler callScheduler(Callable<Scheduler> handler) {
        try {
            Scheduler scheduler = handler.call();
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            // wrapOrThrow throws Errors itself and returns other throwables in unchecked form,
            // which are thrown here.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Builds the axis-aligned box around interleaved x,y pairs after rounding each coordinate to
     * one decimal, e.g. 1.26 gives Math.round(12.6) = 13, then 1.3. With an odd length the last
     * value is skipped. With fewer than two values the infinities stay, and sort() swaps them into
     * a box from negative to positive infinity.
     */
    public static RectF boundsOf(float[] points) {
        float left = Float.POSITIVE_INFINITY;
        float top = Float.POSITIVE_INFINITY;
        float right = Float.NEGATIVE_INFINITY;
        float bottom = Float.NEGATIVE_INFINITY;
        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10) / 10.f;
            float y = Math.round(points[i] * 10) / 10.f;
            left = x < left ? x : left;
            top = y < top ? y : top;
            right = x > right ? x : right;
            bottom = y > bottom ? y : bottom;
        }
        RectF rect = new RectF(left, top, right, bottom);
        rect.sort();
        return rect;
    }

    /**
     * @return the maximum OpenGL ES 2 texture size, or 0 if no matching EGL config exists
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int queryMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);

        int[] configAttrs = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for at most one RGB config that renders ES 2 into a pbuffer; numConfigs reports how
        // many matched.
        EGL14.eglChooseConfig(display, configAttrs, 0, configs,
                0, configs.length, numConfigs, 0);

        if (numConfigs[0] == 0) {
            return 0;
        }

        EGLConfig config = configs[0];

        // The small pbuffer is there only so the context can be made current, because
        // glGetIntegerv needs a current ES 2 context.
        int[] surfAttr = {EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE};

        EGLSurface surf = EGL14.eglCreatePbufferSurface(display, config, surfAttr, 0);

        int[] ctxAttrib = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext ctx = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0);

        EGL14.eglMakeCurrent(display, surf, surf, ctx);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);

        EGL14.eglDestroySurface(display, surf);
        EGL14.eglDestroyContext(display, ctx);
        EGL14.eglTerminate(display);

        return maxSize[0];
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged and returns normally
     * for any other throwable, null included, so the caller handles the rest.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void rethrowFatalStrict(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Corners go clockwise from top-left in screen coordinates: left-top, right-top, right-bottom,
     * left-bottom, as eight floats.
     */
    public static float[] getCornerPoints(RectF rect) {
        return new float[]{
                rect.left, rect.top,
                rect.right, rect.top,
                rect.right, rect.bottom,
                rect.left, rect.bottom
        };
    }

    public static float[] getCenterPoint(RectF rect) {
        return new float[]{rect.centerX(), rect.centerY()};
    }

    /**
     * end is the amount added to start: time 0 gives start, half the duration gives start + end/2,
     * and the full duration gives start + end. E.g. start 10, end 20, duration 100, time 25: time
     * becomes 0.5 and takes the first branch, giving 10 + 10 * 0.125 = 11.25.
     */
    public static float easeInOutCubic(float time, float start, float end, float duration) {
        return (time /= duration / 2.0f) < 1.0f ? end / 2.0f * time * time * time + start :
                end / 2.0f * ((time -= 2.0f) * time * time + 2.0f) + start;
    }

}
