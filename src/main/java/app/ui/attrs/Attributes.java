package app.ui.attrs;

/**
 * Styleable attribute ids.
 */
public final class Attributes {

    /**
     * Keep the order: a TypedArray obtained from these ids is indexed by array position.
     */
    public static final int[] themeAttrs = {
            2130969032,
            2130969045,
            2130969448,
    };
}
