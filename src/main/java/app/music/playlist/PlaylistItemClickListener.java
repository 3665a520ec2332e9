/*
 * Forwards a row tap to the adapter's OnSongClickListener. It passes the song captured at bind
 * time and the holder's adapter position as read when the tap happens.
 */
package app.music.playlist;

import android.view.View;

import app.model.Song;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final Song song;
    public final PlaylistAdapter.PlaylistViewHolder holder;

    @Override
    public final void onClick(View view) {
        adapter.onItemClickListener.onSongClick(song, holder.getAdapterPosition());
    }

    public PlaylistItemClickListener(PlaylistAdapter adapter, Song song, PlaylistAdapter.PlaylistViewHolder holder) {
        this.adapter = adapter;
        this.song = song;
        this.holder = holder;
    }
}
