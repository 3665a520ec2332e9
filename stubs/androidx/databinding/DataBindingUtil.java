// Stands in for androidx.databinding.DataBindingUtil: working replacement, shares f.l.d_2.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import f.l.d_2;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return d_2.c(activity, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        return d_2.inflate(inflater, layoutId, parent, attach);
    }
}
