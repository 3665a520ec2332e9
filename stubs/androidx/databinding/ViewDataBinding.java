// Stands in for androidx.databinding.ViewDataBinding (real and R8 member names): working replacement, rebinds run on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.SnowayApp.Vidoo.R;

// R8 names: root c, executeBindings c(), invalidateAll j, hasPendingBindings h, executePendingBindings e, requestRebind o,
// notifyPropertyChanged a, inflateInternal i, getColorFromResource g, mapBindings m.
public abstract class ViewDataBinding {
    public final View c;
    private boolean rebindPending;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        c = root;
    }

    // Each binding class overrides one name of each pair below; the other name forwards to it.
    public void c() {
        executeBindings();
    }

    protected void executeBindings() {
        c();
    }

    public void j() {
        invalidateAll();
    }

    public void invalidateAll() {
        j();
    }

    public boolean h() {
        return hasPendingBindings();
    }

    public boolean hasPendingBindings() {
        return h();
    }

    public void e() {
        if (h()) {
            c();
        }
    }

    public void o() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                rebindPending = false;
            }
            e();
        });
    }

    protected void requestRebind() {
        o();
    }

    // No property listeners are ever registered, so there is nobody to notify.
    public void a(int fieldId) {
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void setRootTag(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    public View getRoot() {
        return c;
    }

    public static ViewDataBinding i(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, Object component) {
        return f.l.d_2.inflate(inflater, layoutId, parent, attach);
    }

    public static int g(View view, int colorRes) {
        return view.getContext().getColor(colorRes);
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int count, Object includes,
            SparseIntArray viewsWithIds) {
        return m(component, root, count, includes, viewsWithIds);
    }

    // Slot N: the root ("layout/..._N" tag), "binding_N"-tagged views, then views whose id maps to N.
    public static Object[] m(Object component, View root, int count, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
