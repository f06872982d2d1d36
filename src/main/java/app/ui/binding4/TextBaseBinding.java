/*
 * Base binding for a single labelText view and the RoleLabelView model field that TextItemBinding
 * sets in setViewModel and reads when writing the label.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.RoleLabelView;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;
    protected RoleLabelView viewModel;

    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
