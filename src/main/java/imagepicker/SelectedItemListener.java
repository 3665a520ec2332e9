package imagepicker;

import android.net.Uri;

import imagepicker.adapter.SelectedMediaAdapter;
import imagepicker.base.BaseAdapter;

import picker.TedImagePickerActivity;

/** A tapped slot becomes the current one, which the next crop fills. */
public class SelectedItemListener implements BaseAdapter.OnItemClickListener<Uri> {
    private final SelectedMediaAdapter adapter;

    public SelectedItemListener(TedImagePickerActivity activity, SelectedMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(Uri uri, int position) {
        adapter.updateCounts(position, adapter.imageCounts);
    }
}
