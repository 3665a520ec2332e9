// Stands in for androidx.recyclerview.widget.RecyclerView: working replacement binding every position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

// Every adapter position gets a bound holder; items are laid out as a list (vertical without a layout manager) or a grid.
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final Rect offsets = new Rect();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int boundPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return boundPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : mObservable.views) {
                // Every view is rebuilt at once here, whereas the library marks its items invalid
                // and rebinds them during the next layout pass.
                view.populate();
            }
        }
    }

    static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (RecyclerView view : views) {
                // Rebinding happens at once, unlike the library, which records the change and
                // rebinds in a later layout pass.
                view.rebind(positionStart, itemCount);
            }
        }
    }

    public abstract static class LayoutManager {
        RecyclerView owner;

        public void scrollToPosition(int position) {
            if (owner != null) {
                owner.scrollToPosition(position);
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class OnScrollListener {
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        manager.owner = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.views.remove(this);
        }
        adapter = newAdapter;
        // A null adapter fails here, while the library accepts null to detach the current one.
        newAdapter.mObservable.views.add(this);
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // Items appear without animation, and the size is always measured.
    public void setItemAnimator(Object animator) {
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    // No listener overrides a scroll callback, so none is kept.
    public void addOnScrollListener(OnScrollListener listener) {
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.boundPosition;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        removeAllViews();
        holders.clear();
        // A holder is created and bound for every position, not only the visible ones, while the
        // library recycles holders as items scroll.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.boundPosition = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private void rebind(int positionStart, int itemCount) {
        for (int position = positionStart; position < positionStart + itemCount && position < holders.size(); position++) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
        requestLayout();
    }

    private void scrollToPosition(int position) {
        if (position < getChildCount()) {
            View child = getChildAt(position);
            boolean horizontal = orientation() == HORIZONTAL;
            int dx = horizontal ? child.getLeft() - getScrollX() : 0;
            int dy = horizontal ? 0 : child.getTop() - getScrollY();
            scrollBy(dx, dy);
        }
    }

    private int orientation() {
        // Without a layout manager the library skips layout entirely; here a vertical list is
        // assumed.
        return layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).orientation : VERTICAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    private void itemOffsets(View child) {
        offsets.setEmpty();
        Rect decorated = new Rect();
        for (ItemDecoration decoration : decorations) {
            decorated.setEmpty();
            // State is passed as null, whereas the library always passes a non-null State to
            // getItemOffsets.
            decoration.getItemOffsets(decorated, child, this, null);
            offsets.left += decorated.left;
            offsets.top += decorated.top;
            offsets.right += decorated.right;
            offsets.bottom += decorated.bottom;
        }
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        offsets.left += params.leftMargin;
        offsets.top += params.topMargin;
        offsets.right += params.rightMargin;
        offsets.bottom += params.bottomMargin;
    }

    /** Vertical: rows of spans() equal cells across the width. Horizontal: one row of items across. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = orientation() == HORIZONTAL;
        int spans = spans();
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        int cell = horizontal ? height : width / spans;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0),
                horizontal && MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0;
        int across = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemOffsets(child);
            LayoutParams params = child.getLayoutParams();
            if (horizontal) {
                child.measure(getChildMeasureSpec(freeSpec, offsets.left + offsets.right, params.width),
                        getChildMeasureSpec(cellSpec, offsets.top + offsets.bottom, params.height));
                along += child.getMeasuredWidth() + offsets.left + offsets.right;
                across = Math.max(across, child.getMeasuredHeight() + offsets.top + offsets.bottom);
            } else {
                child.measure(getChildMeasureSpec(cellSpec, offsets.left + offsets.right, params.width),
                        getChildMeasureSpec(freeSpec, offsets.top + offsets.bottom, params.height));
                line = Math.max(line, child.getMeasuredHeight() + offsets.top + offsets.bottom);
                if (i % spans == spans - 1 || i == getChildCount() - 1) {
                    along += line;
                    line = 0;
                }
            }
        }
        int padX = getPaddingLeft() + getPaddingRight();
        int padY = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(horizontal ? along + padX : width + padX, widthSpec),
                resolveSize(horizontal ? across + padY : along + padY, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        boolean horizontal = orientation() == HORIZONTAL;
        int spans = spans();
        int cell = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemOffsets(child);
            int childLeft = horizontal ? x + offsets.left : getPaddingLeft() + (i % spans) * cell + offsets.left;
            int childTop = y + offsets.top;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            if (horizontal) {
                x += child.getMeasuredWidth() + offsets.left + offsets.right;
            } else {
                line = Math.max(line, child.getMeasuredHeight() + offsets.top + offsets.bottom);
                if (i % spans == spans - 1) {
                    y += line;
                    line = 0;
                }
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }
}
