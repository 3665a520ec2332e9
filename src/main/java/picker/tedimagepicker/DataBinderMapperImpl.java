package picker.tedimagepicker;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.SnowayApp.Vidoo.R;

import imagepicker.ui.databinding.TedImagePickerBinding;

/** Maps the picker's one bound layout, activity_ted_image_picker, to TedImagePickerBinding. */
public class DataBinderMapperImpl extends f.l.b {

    @Override
    public ViewDataBinding b(f.l.c component, View view, int layoutId) {
        return layoutId == R.layout.activity_ted_image_picker ? new TedImagePickerBinding(view) : null;
    }

    @Override
    public ViewDataBinding c(f.l.c component, View[] views, int layoutId) {
        return null;
    }

    /** Nothing looks layouts up by tag. */
    @Override
    public int d(String tag) {
        return 0;
    }
}
