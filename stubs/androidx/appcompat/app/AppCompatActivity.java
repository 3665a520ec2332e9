// Stands in for androidx.appcompat.app.AppCompatActivity: working replacement, shares f.b.c.j_2.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends f.b.c.j_2 {
    public void setSupportActionBar(Toolbar toolbar) {
        v(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return (ActionBar) r();
    }
}
