package imagepicker;

import imagepicker.base.BaseAdapter;
import imagepicker.model.Album;

import io.reactivex.functions.Consumer;

import java.util.List;

import picker.TedImagePickerActivity;

/** Fills the album list, then shows the first album (or, on a refresh, the one shown before). */
public class AlbumLoadCallback implements Consumer<List<Album>> {
    private final TedImagePickerActivity activity;
    private final boolean isRefresh;

    public AlbumLoadCallback(TedImagePickerActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void accept(List<Album> albums) {
        BaseAdapter.replaceAllDefault(activity.getAlbumAdapter(), albums, false, 2, null);
        activity.selectAlbum(isRefresh ? activity.selectedPosition : 0);
    }
}
