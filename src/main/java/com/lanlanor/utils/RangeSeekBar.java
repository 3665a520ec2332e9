/*
 * Draws a grey track, a coloured span between two round thumbs, and lets the user drag either
 * thumb to choose a sub-range. Thumb positions are stored as fractions in normalizedLeftValue and
 * normalizedRightValue; xOf turns them into pixels and valueOf into values. A touch-down picks a
 * thumb, moves beyond the touch slop snap it to the step grid and report live float values, and
 * lifting reports the final values as ints. onDraw reads the same fractions, so the invalidate
 * after each change keeps the picture in step.
 */
package com.lanlanor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.cutter.DrawableUtilsKt;
import app.cutter.TouchSlopSupplier;

/** Two thumbs select a range of minValue..maxValue in steps; positions are fractions (0..1) of the bar. */
public class RangeSeekBar extends View {

    public float minValue = 0f;
    public float maxValue = 100f;
    public float step = 1f;
    public float normalizedLeftValue = 0f;
    public float normalizedRightValue = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels, 12 dp; it also insets both ends of the track so a thumb at 0 or 1
     * stays fully inside the view.
     */
    private final float radius = 12 * getResources().getDisplayMetrics().density;
    private int centerBarColor = Color.BLUE;
    private OnRangeChangeListener listener;
    private Bitmap thumb;
    /**
     * Looked up on the first move and then kept for the life of the view.
     */
    private Integer touchSlop;
    private int draggedThumb;
    private float downX;
    private boolean dragging;

    public interface OnRangeChangeListener {
        void onValuesChanging(float left, float right);

        void onValuesChanged(int left, int right);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True only when the range divides evenly by the step under float remainder; for example
     * 0..100 with step 3 leaves 1, so it returns false.
     */
    public boolean fitsStep(float min, float max, float step) {
        return (max - min) % step == 0;
    }

    public void setCenterBarColor(int color) {
        centerBarColor = color;
        // Dropping the cached thumb bitmap makes the next draw rebuild it in the new colour.
        thumb = null;
        invalidate();
    }

    public void setListenerRealTime(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    private float valueOf(float normalized) {
        return minValue + normalized * (maxValue - minValue);
    }

    private float xOf(float normalized) {
        return radius + normalized * (getWidth() - 2 * radius);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Width follows the parent's spec; height asks for four radii, two thumb diameters, unless
        // the parent fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize((int) (4 * radius), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = xOf(normalizedLeftValue), right = xOf(normalizedRightValue);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(centerBarColor);
        canvas.drawLine(left, y, right, y, paint);
        if (thumb == null) {
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(centerBarColor);
            oval.setSize((int) (2 * radius), (int) (2 * radius));
            thumb = DrawableUtilsKt.toBitmap(oval);
        }
        canvas.drawBitmap(thumb, left - radius, y - radius, null);
        canvas.drawBitmap(thumb, right - radius, y - radius, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the right one, so a collapsed range can widen.
                draggedThumb = Math.abs(x - xOf(normalizedLeftValue)) < Math.abs(x - xOf(normalizedRightValue)) ? 0 : 1;
                downX = x;
                dragging = false;
                // Keeps a scrolling parent from taking the gesture once a thumb is touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchSlop == null) touchSlop = new TouchSlopSupplier(this).invoke();
                // Moves shorter than the slop are swallowed until one goes past it; after that
                // every move updates the thumb.
                if (!dragging && Math.abs(x - downX) < touchSlop) return true;
                dragging = true;
                // The inverse of xOf, clamped to 0..1, so a touch past either end pins the thumb
                // to that end.
                float normalized = Math.max(0f, Math.min(1f, (x - radius) / (getWidth() - 2 * radius)));
                float span = maxValue - minValue;
                // Snaps to the step grid: with 0..100 and step 5, 0.437 gives 8.74 steps, rounds
                // to 9, and becomes 0.45.
                if (span > 0) normalized = Math.round(normalized * span / step) * step / span;
                // A thumb cannot pass the other one, so left stays at or below right.
                if (draggedThumb == 0) normalizedLeftValue = Math.min(normalized, normalizedRightValue);
                else normalizedRightValue = Math.max(normalized, normalizedLeftValue);
                invalidate();
                // Both callbacks are invoked with no null check, so setListenerRealTime must be
                // called before any drag.
                listener.onValuesChanging(valueOf(normalizedLeftValue), valueOf(normalizedRightValue));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Values are cut down to int, so 12.7 reports 12; a tap that never passed the slop
                // reports nothing.
                if (dragging) listener.onValuesChanged((int) valueOf(normalizedLeftValue), (int) valueOf(normalizedRightValue));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
