// Stands in for Glide's CustomTarget (c): working replacement's target type, b(resource, transition) gets the image, g(placeholder) a clear.
package g.f.a.q.j;

import android.graphics.drawable.Drawable;

public abstract class c {
    public abstract void b(Object resource, g.f.a.q.k.b transition);

    public abstract void g(Drawable placeholder);
}
