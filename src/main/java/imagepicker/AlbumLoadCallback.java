/*
 * Receives the loaded albums, puts them into the activity's album adapter, and then selects index
 * 0 so the grid opens on the first album.
 */
package imagepicker;

import imagepicker.base.BaseAdapter;
import imagepicker.model.Album;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import picker.TedImagePickerActivity;

/** Fills the album list, then shows the first album (the picker never refreshes). */
public class AlbumLoadCallback implements Consumer<List<Album>> {
    private final TedImagePickerActivity activity;

    public AlbumLoadCallback(TedImagePickerActivity activity, boolean isRefresh) {
        this.activity = activity;
    }

    @Override
    public void accept(List<Album> albums) {
        // replaceAllDefault copies the list into a new ArrayList, so later changes to albums do
        // not reach the adapter.
        BaseAdapter.replaceAllDefault(activity.getAlbumAdapter(), albums, false, 2, null);
        // Must run after the replace so that index 0 refers to the first album of the new list.
        activity.selectAlbum(0);
    }
}
