// Stands in for androidx.transition.TransitionManager (R8 name f.y.l_2): plain stand-in, beginDelayedTransition animates nothing.
package f.y;

import android.view.ViewGroup;

public class l_2 {
    public static void a(ViewGroup sceneRoot, Object transition) {
    }
}
