/*
 * Base for a binding that holds one number picker view and a NumberPickerView model. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and then
 * stores the picker; a subclass does the binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.widget.WilliNumberPicker;

import app.model2.NumberPickerView;

public abstract class NumberPickerBaseBinding extends ViewDataBinding {
    @NonNull
    public final WilliNumberPicker numberPicker;

    protected NumberPickerView mViewModel;

    protected NumberPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, WilliNumberPicker numberPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberPicker = numberPicker;
    }
}
