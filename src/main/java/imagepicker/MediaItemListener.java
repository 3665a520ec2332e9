/*
 * Forwards a tapped grid image to the activity's crop step. The row position is not used, since
 * the Uri alone identifies the image.
 */
package imagepicker;

import android.net.Uri;

import imagepicker.base.BaseAdapter;

import picker.TedImagePickerActivity;

/** A tapped image is cropped for the current slot. */
public class MediaItemListener implements BaseAdapter.OnItemClickListener<Uri> {
    private final TedImagePickerActivity activity;

    public MediaItemListener(TedImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Uri uri, int position) {
        activity.startCrop(uri);
    }
}
