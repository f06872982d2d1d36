/*
 * Abstract ViewDataBinding base that only forwards its constructor arguments; subclasses hold
 * every view, variable and dirty flag.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    protected CardBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
