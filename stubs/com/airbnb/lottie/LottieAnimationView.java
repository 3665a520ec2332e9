// Stands in for Lottie's LottieAnimationView: plain stand-in, parses the composition JSON, keeps a main-looper clock, fires its listeners and shows its LottieDrawable.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import org.json.JSONException;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LottieAnimationView extends ImageView {
    private final LottieDrawable lottieDrawable = new LottieDrawable();
    /** Lottie's animator, handed to the animator listeners (the view keeps the clock). */
    private final ValueAnimator animator = new ValueAnimator();
    private final Set<Animator.AnimatorListener> animatorListeners = new CopyOnWriteArraySet<>();
    private final Set<LottieOnCompositionLoadedListener> lottieOnCompositionLoadedListeners = new CopyOnWriteArraySet<>();
    private LottieComposition composition;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean playing;
    private long playStart;
    private int repeatCount;
    private int repeatsLeft;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    /** The composition is ready at once, its listeners hear of it on main. */
    public void setAnimationFromJson(String jsonString, String cacheKey) {
        try {
            composition = new LottieComposition(jsonString);
        } catch (JSONException e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
        LottieComposition loaded = composition;
        lottieDrawable.composition = loaded;
        lottieDrawable.frame = loaded.startFrame;
        setImageDrawable(null);
        setImageDrawable(lottieDrawable);
        main.post(() -> {
            for (LottieOnCompositionLoadedListener listener : lottieOnCompositionLoadedListeners) listener.onCompositionLoaded(loaded);
        });
    }

    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            setAnimationFromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            Log.w("LOTTIE", "Unable to load composition " + rawRes, e);
        }
    }

    /** A composition already loaded reaches the listener at once; later loads reach it too. */
    public boolean addLottieOnCompositionLoadedListener(LottieOnCompositionLoadedListener listener) {
        if (composition != null) listener.onCompositionLoaded(composition);
        return lottieOnCompositionLoadedListeners.add(listener);
    }

    /** The listeners are told when a play ends. */
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animatorListeners.add(listener);
    }

    /** LottieDrawable.INFINITE repeats forever. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void setImageAssetDelegate(ImageAssetDelegate assetDelegate) {
        lottieDrawable.imageAssetDelegate = assetDelegate;
    }

    /** From the start. */
    public void playAnimation() {
        if (composition == null) return;
        repeatsLeft = repeatCount;
        play(composition.startFrame);
    }

    /** The frame stays. */
    public void pauseAnimation() {
        playing = false;
        main.removeCallbacks(tick);
    }

    /** From the current frame (from the start once at the end). */
    public void resumeAnimation() {
        if (!playing && composition != null) play(lottieDrawable.frame < composition.endFrame ? lottieDrawable.frame : composition.startFrame);
    }

    private void play(float fromFrame) {
        playing = true;
        playStart = SystemClock.uptimeMillis() - (long) ((fromFrame - composition.startFrame) / composition.frameRate * 1000);
        main.removeCallbacks(tick);
        tick();
    }

    /** Like Lottie, the clock stops while the view is off the window and goes on when it is back. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) play(lottieDrawable.frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        main.removeCallbacks(tick);
    }

    /** Moves the frame with the clock; at the end it repeats or stops and tells the animator listeners. */
    private void tick() {
        float frame = composition.startFrame + (SystemClock.uptimeMillis() - playStart) * composition.frameRate / 1000;
        if (frame >= composition.endFrame && repeatsLeft != 0) {
            repeatsLeft--;
            playStart += composition.durationMs();
            frame = composition.startFrame;
        }
        lottieDrawable.frame = Math.min(frame, composition.endFrame);
        invalidate();
        if (frame < composition.endFrame) {
            main.postDelayed(tick, (long) (1000 / composition.frameRate));
        } else {
            playing = false;
            for (Animator.AnimatorListener listener : animatorListeners) listener.onAnimationEnd(animator);
        }
    }

    /** Returns the bitmap it replaces. */
    public Bitmap updateBitmap(String id, Bitmap bitmap) {
        Bitmap previous = bitmap == null ? lottieDrawable.bitmaps.remove(id) : lottieDrawable.bitmaps.put(id, bitmap);
        invalidate();
        return previous;
    }

    public void setFrame(int frame) {
        if (composition == null) return;
        lottieDrawable.frame = Math.max(composition.startFrame, Math.min(composition.endFrame, frame));
        // An invisible view skips invalidate(), so the cached frame is dropped here.
        destroyDrawingCache();
        invalidate();
    }

    public float getMaxFrame() {
        return composition == null ? 0 : composition.endFrame;
    }

    public long getDuration() {
        return composition == null ? 0 : composition.durationMs();
    }
}
