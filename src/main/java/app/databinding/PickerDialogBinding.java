/*
 * Binds a picker dialog layout whose ConstraintLayout root holds a NumberPicker and a progress
 * bar, both found by id. A picker item can be given through setVariable, but no view depends on
 * it. executeBindings therefore only clears the dirty flags after the initial invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment;

import app.res.BR;
import app.res.Ids;

public class PickerDialogBinding extends PickerDialogBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The views found by id take slots 1 and 2, matching the casts in the constructor. Slot 0
        // is the tagged root.
        sViewsWithIds.put(Ids.picker, 1);
        sViewsWithIds.put(Ids.pickerProgress, 2);
    }
    /**
     * The tagged root. It is kept only so that its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public PickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, picker and progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.pickerItem is accepted. Any other id returns false.
        if (BR.pickerItem == variableId) {
            setPickerItem((PickerItemsDialogFragment.PickerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item. No dirty bit is set and no rebind follows.
     */
    public void setPickerItem(PickerItemsDialogFragment.PickerItem PickerItem) {
        this.mPickerItem = PickerItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass only resets the flags, which makes hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
