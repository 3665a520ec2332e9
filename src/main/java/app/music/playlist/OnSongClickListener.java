/*
 * Receives the tapped playlist song and its row position at tap time.
 */
package app.music.playlist;

import app.model.Song;

public interface OnSongClickListener {
    void onSongClick(Song song, int position);
}
