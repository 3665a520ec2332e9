// Stands in for ExoPlayer's SimpleExoPlayer (a2) and its Builder: plain stand-in, keeps state and play-when-ready and reports state changes to its listeners on main; decodes nothing.
package g.h.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class a2 implements o1 {
    public int A;
    public List<d1> items = new ArrayList<>();
    private final List<o1.c> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = 1;
    private boolean playWhenReady;

    public a2(b builder) {
    }

    public void c0() {
    }

    public void X(int trackType, int messageType, Object payload) {
    }

    public void Y(List<d1> mediaItems, boolean resetPosition) {
        items = new ArrayList<>(mediaItems);
    }

    public void f(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        post(l -> l.L(playWhenReady, 1));
    }

    public void d() {
        if (state == 1) buffer();
    }

    public void i(o1.e_2 listener) {
        listeners.add(listener);
    }

    public void B(o1.c listener) {
        listeners.add(listener);
    }

    public int p() {
        return state;
    }

    public void k(int windowIndex, long positionMs) {
        if (state == 4) buffer();
    }

    public int O() {
        return 0;
    }

    public void V() {
        state = 1;
        listeners.clear();
        main.removeCallbacksAndMessages(null);
    }

    /** Test hook: playback reached the end of the item. */
    public void end() {
        if (state == 3) setState(4);
    }

    private void buffer() {
        setState(2);
        main.post(() -> setState(3));
    }

    private void setState(int newState) {
        state = newState;
        post(l -> l.K(newState));
    }

    private void post(Consumer<o1.c> event) {
        main.post(() -> {
            for (o1.c l : listeners) event.accept(l);
        });
    }

    public static final class b {
        public boolean q_2;

        public b(Context context) {
        }
    }
}
