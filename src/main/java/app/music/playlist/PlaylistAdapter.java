/*
 * Shows songs in a RecyclerView with one MusicItemBinding per row and reports taps to an
 * OnSongClickListener. In selection mode 0, the row at selectedPosition shows the playing icon;
 * other modes hide it. A song id given at construction is turned into a position while rows bind.
 * The first row whose song has that id stores its position and clears the id.
 */
package app.music.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.SnowayApp.Vidoo.R;

import app.model.Song;
import app.music.databinding.MusicItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no id is waiting to be matched. It is set to -1 once a bound row's song has this
     * id.
     */
    public long selectedSongId;
    public int placeholderRes;
    public int selectionMode;
    public OnSongClickListener onItemClickListener;
    public ArrayList<Song> playList;
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlaylistViewHolder holder = (PlaylistViewHolder) viewHolder;
        Song song = playList.get(position);
        MusicItemBinding binding;
        int selectedState;
        // Indicator visibility: visible for the selected row, invisible otherwise, gone when not in mode 0
        if (selectionMode == 0) {
            binding = holder.binding;
            // The row whose position matches selectedPosition gets VISIBLE. Other rows get
            // INVISIBLE, which keeps the icon's space in the layout.
            selectedState = holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE;
        } else {
            binding = holder.binding;
            selectedState = View.GONE;
        }
        binding.setSelectedState(selectedState);
        // The placeholder shows until executePendingBindings below loads the song's thumbnail or
        // falls back to ic_music.
        holder.binding.thumbImage.setImageResource(placeholderRes);
        holder.binding.setSong(song);
        long selectedId = selectedSongId;
        // Resolve the pending selected song id to its position once it is bound
        if (selectedId != -1L) {
            int newPosition;
            if (song.songId == selectedId) {
                selectedSongId = -1L;
                newPosition = holder.getAdapterPosition();
                // The indicator above was set while the id was still pending, so the matched row
                // is marked here.
                if (selectionMode == 0) {
                    binding.setSelectedState(View.VISIBLE);
                }
            } else {
                newPosition = -1;
            }
            // While an id is pending, each non-matching bind resets selectedPosition to -1. For
            // example, with id 42 at row 3, binding rows 0 to 2 leaves -1, then row 3 sets it to
            // 3.
            selectedPosition = newPosition;
        }
        View itemView = holder.binding.getRoot();
        // A new listener is made on each bind and captures this row's song. The position is read
        // again when the tap happens.
        itemView.setOnClickListener(new PlaylistItemClickListener(this, song, holder));
        // Applies the binding now, so a recycled row is not drawn with the previous song's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MusicItemBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_music_layout, parent, false, null);
        return new PlaylistViewHolder(binding);
    }

    public PlaylistAdapter(long selectedSongId, int placeholderRes, int selectionMode, OnSongClickListener onItemClick) {
        super();
        this.selectedSongId = selectedSongId;
        this.placeholderRes = placeholderRes;
        this.selectionMode = selectionMode;
        onItemClickListener = onItemClick;
        playList = new ArrayList<>();
        selectedPosition = -1;
    }

    public void setSongs(List<Song> songs) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setSongs is called again.
        playList = new ArrayList<>(songs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return playList.size();
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public MusicItemBinding binding;

        public PlaylistViewHolder(MusicItemBinding musicItem) {
            super(musicItem.getRoot());
            binding = musicItem;
        }
    }
}
