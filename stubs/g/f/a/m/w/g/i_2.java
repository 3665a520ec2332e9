// Stands in for Glide's GifOptions (i_2): plain stand-in, the option key b_3 (disable animation) passed to the options.
package g.f.a.m.w.g;

public class i_2 {
    public static final Object b_3 = new Object();
}
