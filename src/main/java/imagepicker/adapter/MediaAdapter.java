/*
 * Builds the media grid's cells in code as plain ImageViews and loads each item's image Uri into
 * its cell through BindingAdapters. The constructor keeps nothing.
 */
package imagepicker.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import imagepicker.base.BaseAdapter;
import imagepicker.builder.PickerBuilder;
import imagepicker.util.BindingAdapters;

/** Grid of the shown album's images, three square cells a row. */
public class MediaAdapter extends BaseAdapter<Uri> {

    public MediaAdapter(Activity activity, PickerBuilder<?> builder) {
    }

    @Override
    protected View createView(ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        // The height is a third of the screen width, so in a three-column grid the cells come out
        // roughly square. CENTER_CROP fills the cell without stretching the image.
        int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    protected void bind(View view, Uri uri, int position) {
        BindingAdapters.loadImage((ImageView) view, uri, null);
    }
}
