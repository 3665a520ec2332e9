// Stands in for androidx.recyclerview.widget.DiffUtil: plain stand-in, only its Callback type.
package androidx.recyclerview.widget;

public class DiffUtil {
    public abstract static class Callback {
        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public abstract int getNewListSize();

        public abstract int getOldListSize();
    }
}
