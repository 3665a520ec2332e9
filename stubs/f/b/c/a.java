// Stands in for androidx.appcompat.app.ActionBar (R8 name f.b.c.a): working replacement over the platform action bar.
package f.b.c;

import android.graphics.drawable.ColorDrawable;

// R8 names: setDisplayHomeAsUpEnabled m, setBackgroundDrawable n (given a colour), setDisplayShowHomeEnabled o.
public class a {
    private final android.app.ActionBar platformBar;

    public a(android.app.ActionBar platformBar) {
        this.platformBar = platformBar;
    }

    public void m(boolean showHomeAsUp) {
        platformBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void n(int backgroundColor) {
        platformBar.setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }

    public void o(boolean showHome) {
        platformBar.setDisplayShowHomeEnabled(showHome);
    }
}
