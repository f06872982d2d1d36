/*
 * Base binding that carries only a BestFourDividerView model field and no view references;
 * subclasses supply the root and field count.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.BestFourDividerView;

public abstract class ItemBaseBinding extends ViewDataBinding {
    protected BestFourDividerView viewModel;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
