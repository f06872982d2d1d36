/*
 * Wraps a layout whose root ConstraintLayout holds a WilliNumberPicker, handing the picker to the
 * base binding. The model is accepted under BR.model or BR.item and stored, but this binding
 * writes nothing to any view. setViewModel does not touch the dirty bits or request a rebind, and
 * executeBindings only clears the bits.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.widget.WilliNumberPicker;

import app.core.BR;
import app.core.ViewIds;
import app.model2.NumberPickerView;

public class NumberPickerBinding extends NumberPickerBaseBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(ViewIds.numberPicker, 1);
    }

    public NumberPickerBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 from its layout tag and the picker at 1 from the id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private NumberPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (WilliNumberPicker) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The pass that this requests only resets the initial bits to zero.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object changedObject, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached after the lock is released, when the bits are zero.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model != variableId && BR.item != variableId) {
            return false;
        }
        setViewModel((NumberPickerView) variable);
        return true;
    }

    public void setViewModel(NumberPickerView aViewModel) {
        this.mViewModel = aViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
