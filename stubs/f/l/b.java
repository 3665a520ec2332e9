// Stands in for androidx.databinding.DataBinderMapper (R8 name f.l.b): working replacement, the mapper contract f.l.d_2 merges.
package f.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

// R8 names: collectDependencies a, getDataBinder b (one root) and c (several roots), getLayoutId d.
public abstract class b {
    public List<b> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(c component, View view, int layoutId);

    public abstract ViewDataBinding c(c component, View[] views, int layoutId);

    public abstract int d(String tag);
}
