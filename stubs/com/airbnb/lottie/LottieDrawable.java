// Stands in for Lottie's LottieDrawable: plain stand-in, draws the composition's current frame at its size: the image layers' bitmaps and the solid layers' rectangles (no vectors).
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LottieDrawable extends Drawable {
    public static final int INFINITE = ValueAnimator.INFINITE;
    final Map<String, Bitmap> bitmaps = new HashMap<>();
    private final Paint solid = new Paint();
    LottieComposition composition;
    ImageAssetDelegate imageAssetDelegate;
    float frame;

    @Override
    public void draw(Canvas canvas) {
        if (composition == null) return;
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) composition.width, bounds.height() / (float) composition.height);
        drawLayers(canvas, composition.layers, frame);
        canvas.restore();
    }

    /** Layers are listed top first, so they are drawn from the end; precomps recurse. */
    private void drawLayers(Canvas canvas, JSONArray layers, float frame) {
        for (int i = layers == null ? -1 : layers.length() - 1; i >= 0; i--) {
            JSONObject layer = layers.optJSONObject(i);
            if (frame < layer.optDouble("ip") || frame >= layer.optDouble("op")) continue;
            // Only position, anchor, scale and rotation apply; Lottie also applies a layer's
            // opacity, its parent's transform, masks and mattes, all of which are ignored here.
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
            LottieImageAsset asset = composition.getImages().get(ref);
            if (layer.optInt("ty") == 0) {
                // Lottie also divides a precomp's time by its stretch and clips it to its size;
                // neither happens here.
                drawLayers(canvas, composition.precomps.get(ref), frame - (float) layer.optDouble("st", 0));
            } else if (layer.optInt("ty") == 2 && asset != null && bitmap(asset) != null) {
                canvas.drawBitmap(bitmap(asset), null, new RectF(0, 0, asset.getWidth(), asset.getHeight()), null);
            } else if (layer.optInt("ty") == 1) {
                solid.setColor(Color.parseColor(layer.optString("sc")));
                canvas.drawRect(0, 0, layer.optInt("sw"), layer.optInt("sh"), solid);
            }
            canvas.restore();
        }
    }

    /** The asset's bitmap, fetched from the delegate until it yields one. */
    private Bitmap bitmap(LottieImageAsset asset) {
        Bitmap bitmap = bitmaps.get(asset.getId());
        if (bitmap == null && imageAssetDelegate != null) {
            bitmap = imageAssetDelegate.fetchBitmap(asset);
            if (bitmap != null) bitmaps.put(asset.getId(), bitmap);
        }
        return bitmap;
    }

    @Override
    public int getIntrinsicWidth() {
        return composition == null ? -1 : composition.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return composition == null ? -1 : composition.height;
    }

    /**
     * Alpha is ignored here, unlike Lottie, whose drawable draws with the alpha it is given.
     */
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
            // Unlike Lottie, which eases between keyframes, the value holds at the start value of
            // the last keyframe started, so motion steps instead of gliding.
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
