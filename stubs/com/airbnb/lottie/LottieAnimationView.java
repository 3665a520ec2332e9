// Stands in for Lottie's LottieAnimationView: plain stand-in, parses the composition JSON, keeps a main-looper clock, fires its listeners and draws the image layers' bitmaps and the solid layers' rectangles (no vectors).
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import g.a.a.b;
import g.a.a.g_2;
import g.a.a.n_2;
import g.a.a.q;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LottieAnimationView extends ImageView {
    public final Renderer u = new Renderer();
    public g_2 I;
    public final Set<q> F = new CopyOnWriteArraySet<>();
    private b assetDelegate;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean playing;
    private long playStart;
    private int repeatCount;
    private int repeatsLeft;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(u);
    }

    /** setAnimationFromJson: the composition is ready at once, its listeners hear of it on main. */
    public void i(String json, String cacheKey) {
        try {
            I = new g_2(json);
        } catch (JSONException e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
        g_2 composition = I;
        u.frame = composition.startFrame;
        setImageDrawable(null);
        setImageDrawable(u);
        main.post(() -> {
            for (q listener : F) listener.a(composition);
        });
    }

    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            i(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            Log.w("LOTTIE", "Unable to load composition " + rawRes, e);
        }
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void setImageAssetDelegate(b delegate) {
        assetDelegate = delegate;
    }

    /** playAnimation, from the start. */
    public void g() {
        if (I == null) return;
        repeatsLeft = repeatCount;
        play(I.startFrame);
    }

    /** pauseAnimation: the frame stays. */
    public void f() {
        playing = false;
        main.removeCallbacks(tick);
    }

    /** resumeAnimation: from the current frame (from the start once at the end). */
    public void h() {
        if (!playing && I != null) play(u.frame < I.endFrame ? u.frame : I.startFrame);
    }

    private void play(float fromFrame) {
        playing = true;
        playStart = SystemClock.uptimeMillis() - (long) ((fromFrame - I.startFrame) / I.frameRate * 1000);
        main.removeCallbacks(tick);
        tick();
    }

    /** Like Lottie, the clock stops while the view is off the window and goes on when it is back. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) play(u.frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        main.removeCallbacks(tick);
    }

    /** Moves the frame with the clock; at the end it repeats or stops and tells the listeners in u.q.p. */
    private void tick() {
        float frame = I.startFrame + (SystemClock.uptimeMillis() - playStart) * I.frameRate / 1000;
        if (frame >= I.endFrame && repeatsLeft != 0) {
            repeatsLeft--;
            playStart += I.durationMs();
            frame = I.startFrame;
        }
        u.frame = Math.min(frame, I.endFrame);
        invalidate();
        if (frame < I.endFrame) {
            main.postDelayed(tick, (long) (1000 / I.frameRate));
        } else {
            playing = false;
            for (Animator.AnimatorListener listener : u.q.p) listener.onAnimationEnd(u.q);
        }
    }

    /** updateBitmap: returns the bitmap it replaces. */
    public Bitmap j(String assetId, Bitmap bitmap) {
        Bitmap previous = bitmap == null ? u.bitmaps.remove(assetId) : u.bitmaps.put(assetId, bitmap);
        invalidate();
        return previous;
    }

    public void setFrame(int frame) {
        if (I == null) return;
        u.frame = Math.max(I.startFrame, Math.min(I.endFrame, frame));
        // An invisible view skips invalidate(), so the cached frame is dropped here.
        destroyDrawingCache();
        invalidate();
    }

    public float getMaxFrame() {
        return I == null ? 0 : I.endFrame;
    }

    public long getDuration() {
        return I == null ? 0 : I.durationMs();
    }

    /** Lottie's animator: p holds the listeners told when a play ends (the view keeps the clock). */
    public static class Clock extends ValueAnimator {
        public final Set<Animator.AnimatorListener> p = new CopyOnWriteArraySet<>();
    }

    /** Draws the current frame at the composition's size. */
    public class Renderer extends Drawable {
        public final Clock q = new Clock();
        final Map<String, Bitmap> bitmaps = new HashMap<>();
        private final Paint solid = new Paint();
        float frame;

        @Override
        public void draw(Canvas canvas) {
            if (I == null) return;
            Rect bounds = getBounds();
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / (float) I.width, bounds.height() / (float) I.height);
            drawLayers(canvas, I.layers, frame);
            canvas.restore();
        }

        /** Layers are listed top first, so they are drawn from the end; precomps recurse. */
        private void drawLayers(Canvas canvas, JSONArray layers, float frame) {
            for (int i = layers == null ? -1 : layers.length() - 1; i >= 0; i--) {
                JSONObject layer = layers.optJSONObject(i);
                if (frame < layer.optDouble("ip") || frame >= layer.optDouble("op")) continue;
                JSONObject ks = layer.optJSONObject("ks");
                if (ks == null) ks = new JSONObject();
                float[] position = value(ks.optJSONObject("p"), frame, 0);
                float[] anchor = value(ks.optJSONObject("a"), frame, 0);
                float[] scale = value(ks.optJSONObject("s"), frame, 100);
                canvas.save();
                canvas.translate(position[0], position[1]);
                canvas.rotate(value(ks.optJSONObject("r"), frame, 0)[0]);
                canvas.scale(scale[0] / 100, scale[1] / 100);
                canvas.translate(-anchor[0], -anchor[1]);
                String ref = layer.optString("refId");
                n_2 asset = I.d.get(ref);
                if (layer.optInt("ty") == 0) {
                    drawLayers(canvas, I.precomps.get(ref), frame - (float) layer.optDouble("st", 0));
                } else if (layer.optInt("ty") == 2 && asset != null && bitmap(asset) != null) {
                    canvas.drawBitmap(bitmap(asset), null, new RectF(0, 0, asset.a, asset.b), null);
                } else if (layer.optInt("ty") == 1) {
                    solid.setColor(Color.parseColor(layer.optString("sc")));
                    canvas.drawRect(0, 0, layer.optInt("sw"), layer.optInt("sh"), solid);
                }
                canvas.restore();
            }
        }

        /** The asset's bitmap, fetched from the delegate until it yields one. */
        private Bitmap bitmap(n_2 asset) {
            Bitmap bitmap = bitmaps.get(asset.c);
            if (bitmap == null && assetDelegate != null) {
                bitmap = assetDelegate.a(asset);
                if (bitmap != null) bitmaps.put(asset.c, bitmap);
            }
            return bitmap;
        }

        @Override
        public int getIntrinsicWidth() {
            return I == null ? -1 : I.width;
        }

        @Override
        public int getIntrinsicHeight() {
            return I == null ? -1 : I.height;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** A property's value at frame: static, split x/y, or the last keyframe started (x, y; a scalar fills both). */
    private static float[] value(JSONObject property, float frame, float fallback) {
        float[] v = {fallback, fallback};
        if (property == null) return v;
        if (property.optBoolean("s")) {
            v[0] = value(property.optJSONObject("x"), frame, fallback)[0];
            v[1] = value(property.optJSONObject("y"), frame, fallback)[0];
            return v;
        }
        Object k = property.opt("k");
        if (k instanceof JSONArray && ((JSONArray) k).optJSONObject(0) != null) {
            JSONArray keys = (JSONArray) k;
            k = null;
            for (int i = 0; i < keys.length() && (i == 0 || keys.optJSONObject(i).optDouble("t") <= frame); i++) {
                JSONObject key = keys.optJSONObject(i);
                Object start = key.has("s") ? key.opt("s") : i > 0 ? keys.optJSONObject(i - 1).opt("e") : null;
                if (start != null) k = start;
            }
        }
        if (k instanceof Number) {
            v[0] = v[1] = ((Number) k).floatValue();
        } else if (k instanceof JSONArray) {
            v[0] = (float) ((JSONArray) k).optDouble(0, fallback);
            v[1] = (float) ((JSONArray) k).optDouble(1, v[0]);
        }
        return v;
    }
}
