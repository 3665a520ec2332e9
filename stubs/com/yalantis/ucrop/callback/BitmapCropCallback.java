// Stands in for uCrop's BitmapCropCallback: plain stand-in, a marker type (CropActivityHolder adds nothing).
package com.yalantis.ucrop.callback;

public interface BitmapCropCallback {
}
