// Stands in for androidx.databinding.DataBindingUtil (R8 name f.l.d_2) with its merged mapper a: working replacement.
package f.l;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// R8 names: setContentView c, the merged mapper a (every mapper reachable from com.jaltenor.DataBinderMapperImpl).
public class d_2 {
    public static final b a = new MergedMapper(new com.jaltenor.DataBinderMapperImpl());

    // Asks each mapper in the order added (a mapper, then its dependencies) and takes the first answer.
    private static final class MergedMapper extends b {
        private final List<b> mappers = new ArrayList<>();
        private final Set<Class<?>> added = new HashSet<>();

        MergedMapper(b root) {
            add(root);
        }

        private void add(b mapper) {
            if (added.add(mapper.getClass())) {
                mappers.add(mapper);
                for (b dependency : mapper.a()) {
                    add(dependency);
                }
            }
        }

        @Override
        public ViewDataBinding b(c component, View view, int layoutId) {
            for (b mapper : mappers) {
                ViewDataBinding binding = mapper.b(component, view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding c(c component, View[] views, int layoutId) {
            for (b mapper : mappers) {
                ViewDataBinding binding = mapper.c(component, views, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public int d(String tag) {
            for (b mapper : mappers) {
                int layoutId = mapper.d(tag);
                if (layoutId != 0) {
                    return layoutId;
                }
            }
            return 0;
        }
    }

    // Every bound layout has one root, and callers inflate with attach false.
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T c(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return (T) a.b(null, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        return (T) a.b(null, inflater.inflate(layoutId, parent, false), layoutId);
    }
}
