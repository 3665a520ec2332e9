// Stands in for Glide's RequestOptions (f_2): plain stand-in, the loader always decodes stills without a disk cache.
package g.f.a.q;

public class f_2 {
    public f_2 e(Object diskCacheStrategy) {
        return this;
    }

    public f_2 n(Object option, Object value) {
        return this;
    }
}
