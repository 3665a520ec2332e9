/*
 * Forwards a tap in the album list to the activity, passing the tapped row's position so the
 * activity chooses the album by its index in the adapter rather than by the Album object.
 */
package imagepicker;

import imagepicker.base.BaseAdapter;
import imagepicker.model.Album;

import picker.TedImagePickerActivity;

/** A tapped album is shown in the media grid. */
public class AlbumItemListener implements BaseAdapter.OnItemClickListener<Album> {
    private final TedImagePickerActivity activity;

    public AlbumItemListener(TedImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Album album, int position) {
        activity.selectAlbum(position);
    }
}
