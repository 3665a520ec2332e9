// Stands in for uCrop's UCrop: plain stand-in, the crop screen's request code and error result.
package com.yalantis.ucrop;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
}
