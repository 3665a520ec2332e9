// Stands in for androidx.appcompat.app.ActionBar: working replacement, shares f.b.c.a.
package androidx.appcompat.app;

public class ActionBar extends f.b.c.a {
    public ActionBar(android.app.ActionBar platformBar) {
        super(platformBar);
    }
}
