package app.cropper;

/**
 * Values stay in ascending order, as obtainStyledAttributes expects; result indices follow array
 * positions.
 */
public final class CropAttrs {
    // Attribute resource ids read through obtainStyledAttributes.
    public static final int[] ASPECT_RATIO_ATTRS = new int[]{2130969548, 2130969549, 2130969550};

    public static final int[] CROP_VIEW_ATTRS = new int[]{2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
            2130969563};
}
