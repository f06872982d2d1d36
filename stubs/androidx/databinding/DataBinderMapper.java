// Stands in for the androidx.databinding runtime (databinding-runtime), which no registry serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Creates the binding of a layout id; one mapper per module, generated with its bindings. */
public abstract class DataBinderMapper {

    /** The binding of {@code layoutId} for {@code view}, or null if this mapper does not own it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout with several roots (a merge layout). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** The mappers of the modules this one depends on, added along with it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
