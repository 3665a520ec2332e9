package imagepicker.ui.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.SnowayApp.Vidoo.R;

import imagepicker.base.BaseAdapter;
import imagepicker.model.Album;
import imagepicker.view.FastScroller;

import java.util.List;

/** Binding of activity_ted_image_picker and its included layout_content and done_layout; setters apply at once. */
public class TedImagePickerBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView rvAlbum;
    public final Content layoutContent;
    public final DoneButton doneLayout;
    public Album album;

    public TedImagePickerBinding(View root) {
        super(null, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        rvAlbum = root.findViewById(R.id.rv_album);
        layoutContent = new Content(root.findViewById(R.id.layout_content));
        doneLayout = new DoneButton(root.findViewById(R.id.done_layout));
    }

    /** Nothing is ever pending: the setters apply at once. */
    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /** The layout has a single toolbar style. */
    public void setToolbarStyle(int toolbarStyle) {
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    /** Null (the picker never sets one) keeps the layout's colour. */
    public void setBottomBarColor(Integer color) {
    }

    public void setDoneText(String text) {
        doneLayout.doneButton.setText(text);
    }

    /** Tints the done button's background, keeping its shape. */
    public void setAccentColor(int color) {
        doneLayout.doneButton.getBackground().setTint(color);
    }

    public void setBackgroundColor(int color) {
        getRoot().setBackgroundColor(color);
    }

    /** The selected count's colour (the done button keeps its style). */
    public void setTextColor(int color) {
        layoutContent.selectedCountText.setTextColor(color);
    }

    /** layout_ted_image_picker_content: the media grid, its fast scroller and the slot row. */
    public static class Content {
        public final RecyclerView rvMedia;
        public final FastScroller fastScroller;
        public final RecyclerView rvSelectedMedia;
        public final TextView selectedCountText;

        Content(View root) {
            rvMedia = root.findViewById(R.id.rv_media);
            fastScroller = root.findViewById(R.id.fast_scroller);
            rvSelectedMedia = root.findViewById(R.id.rv_selected_media);
            selectedCountText = root.findViewById(R.id.tv_selected_count);
        }

        public void setSelectedCountText(String text) {
            selectedCountText.setText(text);
        }

        /** Shows the slots (Uri.EMPTY for an empty one) in the slot row's adapter. */
        public void setSelectedUris(List<Uri> uris) {
            BaseAdapter.replaceAllDefault((BaseAdapter) rvSelectedMedia.getAdapter(), uris, false, 2, null);
        }

        public void setCounterVisible(boolean visible) {
            selectedCountText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** layout_done_button: the bar holding the done button. */
    public static class DoneButton {
        public final TextView doneButton;

        DoneButton(View root) {
            doneButton = root.findViewById(R.id.done_button);
        }
    }
}
