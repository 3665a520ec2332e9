package app.ui.adapters;

import android.graphics.drawable.Drawable;

public class ThumbnailTarget extends g.f.a.q.j.c {
    public final CategoryAdapter.CategoryViewHolder holder;

    public ThumbnailTarget(CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void g(Drawable drawable) {

    }

    @Override
    public void b(Object resource, g.f.a.q.k.b transition) {
        // The cast holds because CategoryAdapter asks for Drawable.class; the image replaces the
        // whole container background.
        Drawable drawable = (Drawable) resource;
        holder.binding.container.setBackground(drawable);
    }
}
