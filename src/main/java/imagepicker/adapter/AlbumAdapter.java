package imagepicker.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import imagepicker.base.BaseAdapter;
import imagepicker.builder.PickerBuilder;
import imagepicker.model.Album;

/** Horizontal album list: name and item count, the selected album in the accent colour. */
public class AlbumAdapter extends BaseAdapter<Album> {
    public final PickerBuilder<?> builder;
    /** Index into items of the album shown. */
    public int selectedPosition;

    public AlbumAdapter(PickerBuilder<?> builder) {
        this.builder = builder;
    }

    @Override
    protected View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(32, 12, 32, 12);
        return view;
    }

    @Override
    protected void bind(View view, Album album, int position) {
        TextView text = (TextView) view;
        text.setText(album.name + " (" + album.media.size() + ")");
        text.setTextColor(position == selectedPosition ? view.getContext().getColor(builder.accentColor) : Color.DKGRAY);
    }
}
