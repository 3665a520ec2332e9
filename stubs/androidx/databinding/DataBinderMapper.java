// Stands in for androidx.databinding.DataBinderMapper: working replacement, real names bridged to f.l.b's.
package androidx.databinding;

import android.view.View;

import f.l.b;
import f.l.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper extends b {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    @Override
    public List<b> a() {
        return new ArrayList<>(collectDependencies());
    }

    @Override
    public ViewDataBinding b(c component, View view, int layoutId) {
        return getDataBinder(component, view, layoutId);
    }

    @Override
    public ViewDataBinding c(c component, View[] views, int layoutId) {
        return getDataBinder(component, views, layoutId);
    }

    @Override
    public int d(String tag) {
        return getLayoutId(tag);
    }
}
