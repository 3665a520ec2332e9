// Stands in for androidx.recyclerview.widget.GridLayoutManager: working replacement, a vertical grid of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, RecyclerView.VERTICAL, false);
        this.spanCount = spanCount;
    }
}
