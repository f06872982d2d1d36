/*
 * Binds a picker list layout: a ConstraintLayout root holding a RecyclerView that is found by id.
 * It accepts a picker item variable but binds no expressions. executeBindings therefore only
 * clears the dirty flags left by the initial invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment;

import app.res.BR;
import app.res.Ids;

public class ListBinding extends ListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView has no binding tag, so its id places it in slot 1. Slot 0 is the tagged
        // root.
        sViewsWithIds.put(Ids.pickerList, 1);
    }
    /**
     * The tagged root view. Only its tag is cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
        // Only BR.pickerItem is accepted. Other ids return false.
        if (BR.pickerItem == variableId) {
            setPickerItem((PickerItemsDialogFragment.PickerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item. No dirty bit is set and no rebind is requested.
     */
    public void setPickerItem(PickerItemsDialogFragment.PickerItem PickerItem) {
        this.mPickerItem = PickerItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on any variable, so a pass only resets the flags, which makes
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
