// Stands in for the androidx.databinding runtime (databinding-runtime), which no registry serves.
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks a list of mappers in turn. A mapper is added with its dependencies, each class once. A
 * mapper may also be named by class name; it is loaded when a layout is not found, and skipped if
 * the class is not in the build.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final List<String> mMapperNames = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        synchronized (mExistingMappers) {
            if (!mExistingMappers.add(mapper.getClass())) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /** Adds the mapper class {@code className} (and its dependencies) when it is first needed. */
    protected void addMapper(String className) {
        mMapperNames.add(className);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
        } while (loadNamedMappers());
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
        } while (loadNamedMappers());
        return null;
    }

    /** Instantiates the mappers named so far; returns true if one was added. */
    private boolean loadNamedMappers() {
        boolean added = false;
        for (String className : mMapperNames) {
            mMapperNames.remove(className);
            Class<?> mapperClass;
            try {
                mapperClass = Class.forName(className);
            } catch (ClassNotFoundException notInBuild) {
                continue;
            }
            try {
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the binder mapper " + className, e);
            }
            added = true;
        }
        return added;
    }
}
