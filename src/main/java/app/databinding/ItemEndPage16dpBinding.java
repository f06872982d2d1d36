/*
 * Binds an EndPageRecyclableView to the root view of a list's closing row. setItem and
 * invalidateAll each record a dirty bit under the object lock and then ask the binding library for
 * a rebind: 0x1 means the item changed, 0x2 means everything is stale. executeBindings later takes
 * and clears those bits and, when an item is set, shows or hides the root through
 * ViewHelpers.setVisibleOrGone using getGoneUnless.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewHelpers;
import app.res.BR;
import com.lanrirel.domain.recyclableview.EndPageRecyclableView;

/** The binding of item_end_page_16dp: the blank row that ends a list, shown unless the item hides it. */
public class ItemEndPage16dpBinding extends ViewDataBinding {

    private EndPageRecyclableView mItem;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemEndPage16dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is the only view this binding touches, so one slot is mapped and the returned
        // array is not kept.
        mapBindings(bindingComponent, root, 1, null, null);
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((EndPageRecyclableView) variable);
            return true;
        }
        return false;
    }

    public void setItem(EndPageRecyclableView item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when some bit is set and an item is present; setItem(null) marks 0x1, yet the
        // root keeps its current visibility.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            ViewHelpers.setVisibleOrGone(getRoot(), mItem.getGoneUnless(), null);
        }
    }
}
