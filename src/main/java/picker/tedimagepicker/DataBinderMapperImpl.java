/*
 * Tells data binding which binding to build for an inflated layout. Only activity_ted_image_picker
 * maps to TedImagePickerBinding, and any other layout id gives null.
 */
package picker.tedimagepicker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.SnowayApp.Vidoo.R;

import imagepicker.ui.databinding.TedImagePickerBinding;

/** Maps the picker's one bound layout, activity_ted_image_picker, to TedImagePickerBinding. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.activity_ted_image_picker ? new TedImagePickerBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For a layout made of several root views no binding is built, whatever the layout id.
        return null;
    }

    /** Nothing looks layouts up by tag. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
