// Stands in for androidx.recyclerview.widget.LinearLayoutManager: working replacement. The (int, boolean) form, without the Context that AndroidX takes, is not in AndroidX; EditActivity and GridLayoutManager still call it.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
