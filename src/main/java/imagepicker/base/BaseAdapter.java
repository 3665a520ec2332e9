package imagepicker.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List adapter for the picker: subclasses build the rows in code; a tap reports the item and its position. */
public abstract class BaseAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<D> items = new ArrayList<>();
    /** Header rows before the items: none here. */
    public int headerCount;
    public OnItemClickListener<D> onItemClickListener;

    public interface OnItemClickListener<D> {
        void onItemClick(D item, int position);
    }

    protected abstract View createView(ViewGroup parent);

    protected abstract void bind(View view, D item, int position);

    /** Replaces every item and redraws the list (no diffing). */
    public static void replaceAllDefault(BaseAdapter adapter, List items, boolean useDiff, int mask, Object unused) {
        adapter.items = new ArrayList<>(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(createView(parent)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        D item = items.get(position);
        bind(holder.itemView, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(item, position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
