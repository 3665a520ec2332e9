// Stands in for ExoPlayer's SimpleExoPlayer and its Builder: plain stand-in, keeps state and play-when-ready and reports state changes to its listeners on main; decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Keeps items, play-when-ready and a state, posting each change to listeners on the main looper,
 * but plays nothing: prepare reaches ready one main-looper pass later instead of after loading
 * media.
 */
public class SimpleExoPlayer implements Player {
    private int videoScalingMode;
    private List<MediaItem> mediaItems = new ArrayList<>();
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE;
    private boolean playWhenReady;

    protected SimpleExoPlayer(Builder builder) {
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        this.mediaItems = new ArrayList<>(mediaItems);
    }

    public MediaItem getMediaItemAt(int index) {
        return mediaItems.get(index);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        post(l -> l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
    }

    public void prepare() {
        if (state == STATE_IDLE) buffer();
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public int getPlaybackState() {
        return state;
    }

    /**
     * The window and position are ignored, unlike ExoPlayer, which seeks; only an ended player
     * goes back to buffering.
     */
    public void seekTo(int windowIndex, long positionMs) {
        if (state == STATE_ENDED) buffer();
    }

    /**
     * Always 0, unlike ExoPlayer, which returns the window being played.
     */
    public int getCurrentWindowIndex() {
        return 0;
    }

    public void release() {
        state = STATE_IDLE;
        listeners.clear();
        main.removeCallbacksAndMessages(null);
    }

    /** Test hook: playback reached the end of the item. */
    public void end() {
        if (state == STATE_READY) setState(STATE_ENDED);
    }

    private void buffer() {
        setState(STATE_BUFFERING);
        main.post(() -> setState(STATE_READY));
    }

    private void setState(int newState) {
        state = newState;
        post(l -> l.onPlaybackStateChanged(newState));
    }

    private void post(Consumer<Player.EventListener> event) {
        main.post(() -> {
            for (Player.EventListener l : listeners) event.accept(l);
        });
    }

    public static final class Builder {
        private boolean buildCalled;

        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            if (buildCalled) throw new IllegalStateException();
            buildCalled = true;
            return new SimpleExoPlayer(this);
        }
    }
}
