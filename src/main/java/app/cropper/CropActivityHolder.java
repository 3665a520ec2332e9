package app.cropper;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;

/**
 * Keeps the activity reference and implements BitmapCropCallback without adding members.
 */
public class CropActivityHolder implements BitmapCropCallback {

    public final UCropActivity activity;

    public CropActivityHolder(UCropActivity activity) {
        this.activity = activity;
    }
}
