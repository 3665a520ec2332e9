// Stands in for androidx.transition.TransitionManager: plain stand-in, beginDelayedTransition animates nothing.
package androidx.transition;

import android.view.ViewGroup;

public class TransitionManager {
    // The app passes no Transition, so the parameter keeps a plain type.
    public static void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
    }
}
