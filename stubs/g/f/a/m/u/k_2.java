// Stands in for Glide's DiskCacheStrategy (k_2): plain stand-in, the constant a_4 (NONE) passed to the options.
package g.f.a.m.u;

public class k_2 {
    public static final k_2 a_4 = new k_2();
}
