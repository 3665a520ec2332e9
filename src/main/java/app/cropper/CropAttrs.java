/*
 * Holds two fixed arrays of attribute resource ids: the title, x and y of a ratio option, and the
 * crop view's ratio, dimming, frame, grid and oval settings.
 */
package app.cropper;

import com.SnowayApp.Vidoo.R;

public final class CropAttrs {
    // Attribute resource ids read through obtainStyledAttributes.
    public static final int[] ASPECT_RATIO_ATTRS = new int[]{R.attr.ucrop_artv_ratio_title, R.attr.ucrop_artv_ratio_x,
            R.attr.ucrop_artv_ratio_y};

    /**
     * obtainStyledAttributes returns values indexed by position in this array, so reordering
     * entries changes which index reads which attribute.
     */
    public static final int[] CROP_VIEW_ATTRS = new int[]{R.attr.ucrop_aspect_ratio_x, R.attr.ucrop_aspect_ratio_y,
            R.attr.ucrop_circle_dimmed_layer, R.attr.ucrop_dimmed_color, R.attr.ucrop_frame_color,
            R.attr.ucrop_frame_stroke_size, R.attr.ucrop_grid_color, R.attr.ucrop_grid_column_count,
            R.attr.ucrop_grid_row_count, R.attr.ucrop_grid_stroke_size, R.attr.ucrop_show_frame,
            R.attr.ucrop_show_grid, R.attr.ucrop_show_oval_crop_frame};
}
