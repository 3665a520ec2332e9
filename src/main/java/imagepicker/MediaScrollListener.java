package imagepicker;

import androidx.recyclerview.widget.RecyclerView;

import picker.TedImagePickerActivity;

/** Scroll listener of the media grid; nothing needs the scrolling, so it does nothing. */
public class MediaScrollListener extends RecyclerView.OnScrollListener {

    public MediaScrollListener(RecyclerView recyclerView, TedImagePickerActivity activity) {
    }
}
