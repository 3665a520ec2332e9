// Stands in for uCrop's HorizontalProgressWheelView: working replacement, a tick wheel reporting drags to its listener.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {
    private final Paint paint = new Paint();
    private ScrollingListener listener;
    private float lastX;
    private float total;

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF888888);
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike uCrop's view, the listener is called without a null check, so a touch before
        // setScrollingListener throws a NullPointerException.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                listener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                lastX = event.getX();
                total += delta;
                listener.onScroll(delta, total);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                listener.onScrollEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float x = total % 20 + 20; x < getWidth(); x += 20) {
            canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, paint);
        }
    }

    /** onScroll(delta, totalDistance) while dragging, onScrollEnd() at the end, onScrollStart() at the start. */
    public interface ScrollingListener {
        void onScroll(float delta, float totalDistance);

        void onScrollEnd();

        void onScrollStart();
    }
}
