/*
 * Compares two lists for DiffUtil using equals at both levels. A pair counts as the same item only
 * when the entries are equal, so DiffUtil reports moves, inserts and removals but never an
 * in-place change. Null entries match only other nulls.
 */
package app.music.playlist;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class SongDiffCallback<D> extends DiffUtil.Callback {
    public final List<D> oldList;
    public final List<D> newList;

    public SongDiffCallback(List<? extends D> oldList, List<? extends D> newList) {
        super();
        this.oldList = (List<D>) oldList;
        this.newList = (List<D>) newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
