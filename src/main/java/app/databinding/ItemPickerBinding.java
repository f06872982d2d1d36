/*
 * Wraps one choice row of a picker whose root is itself the label text view. No variables are
 * declared. The dirty flags only say whether a rebind is pending, and a rebind just clears them;
 * the label's text is not set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/** The binding of item_picker: one choice of a list picker. */
public class ItemPickerBinding extends ViewDataBinding {

    /**
     * Empty: the label is the root, and mapBindings always puts the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

    }

    public final androidx.appcompat.widget.AppCompatTextView label;
    private long mDirtyFlags = -1L;

    public ItemPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for one slot, the root only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the root of the inflated row is not an AppCompatTextView.
        this.label = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings zeroes the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // No expressions are bound; the swap only clears the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
