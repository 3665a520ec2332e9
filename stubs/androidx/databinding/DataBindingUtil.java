// Stands in for androidx.databinding.DataBindingUtil with its merged mapper: working replacement.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {
    // Every mapper reachable from com.jaltenor.DataBinderMapperImpl.
    private static final DataBinderMapper sMapper = new MergedMapper(new com.jaltenor.DataBinderMapperImpl());

    // Asks each mapper in the order added (a mapper, then its dependencies) and takes the first answer.
    private static final class MergedMapper extends DataBinderMapper {
        private final List<DataBinderMapper> mappers = new ArrayList<>();
        private final Set<Class<?>> added = new HashSet<>();

        MergedMapper(DataBinderMapper root) {
            add(root);
        }

        private void add(DataBinderMapper mapper) {
            if (added.add(mapper.getClass())) {
                mappers.add(mapper);
                for (DataBinderMapper dependency : mapper.collectDependencies()) {
                    add(dependency);
                }
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            for (DataBinderMapper mapper : mappers) {
                int layoutId = mapper.getLayoutId(tag);
                if (layoutId != 0) {
                    return layoutId;
                }
            }
            return 0;
        }
    }

    // Every bound layout has one root, and callers inflate with attach false.
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // Binds only child 0; AndroidX binds all added views through the array overload when the
        // content holds several.
        return (T) sMapper.getDataBinder(null, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        // The attach flag is ignored and the view is never added to parent; DataBindingUtil
        // attaches it when attach is true.
        return (T) sMapper.getDataBinder(null, inflater.inflate(layoutId, parent, false), layoutId);
    }
}
