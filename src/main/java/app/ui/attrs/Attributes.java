/*
 * Groups three navigation attribute ids in a fixed order: index 0 is navIcon, 1 is navSelected and
 * 2 is navText.
 */
package app.ui.attrs;

import com.SnowayApp.Vidoo.R;

/**
 * Styleable attribute ids.
 */
public final class Attributes {

    public static final int[] navigationItemAttrs = {
            R.attr.navIcon,
            R.attr.navSelected,
            R.attr.navText,
    };
}
