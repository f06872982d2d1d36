/*
 * Binds an items.EmptyEventsItem to the single text view that is the root of the dialog's
 * no-events row. setItem marks bit 0x1 and invalidateAll marks 0x2; both then request a rebind.
 * executeBindings copies the item's text into the view once either bit is set and an item is
 * present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewHelpers;
import app.res.BR;

/** The binding of item_soccerplayer_no_events_dialog: the soccer-player dialog's row when there are no events. */
public class ItemSoccerplayerNoEventsDialogBinding extends ViewDataBinding {

    /**
     * Empty: the only view used is the root, which always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

    }

    public final androidx.appcompat.widget.AppCompatTextView text;

    private items.EmptyEventsItem mItem;
    private long mDirtyFlags = -1L;

    public ItemSoccerplayerNoEventsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot is requested, the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemSoccerplayerNoEventsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself must be an AppCompatTextView; any other type makes this cast throw.
        this.text = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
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
            // True after setItem or invalidateAll, until the next executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // Values of any other type make this cast throw ClassCastException.
            setItem((items.EmptyEventsItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(items.EmptyEventsItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public items.EmptyEventsItem getItem() {
        return mItem;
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
        // Without an item the previous text stays; setItem(null) sets 0x1 and requests a rebind
        // that changes nothing.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            this.text.setText(mItem.getText());
        }
    }
}
