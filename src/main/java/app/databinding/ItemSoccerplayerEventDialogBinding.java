/*
 * Binds one items.EventItem to an event row of the soccer player dialog. setItem stores the item,
 * marks bit 0x1 and requests a rebind; invalidateAll marks 0x2 in the same way. executeBindings
 * swaps the flags out under the lock. If either bit was set and an item exists, it sets the label
 * from the event resource and the points through ViewHelpers.setPointText. It loads the icon
 * through ViewHelpers.loadWebImage with the item's light and dark sources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewHelpers;
import app.res.BR;
import com.lanrirel.willy.R;

/** The binding of item_soccerplayer_event_dialog: one event of the soccer-player dialog (icon, label, points). */
public class ItemSoccerplayerEventDialogBinding extends ViewDataBinding {

    /**
     * Maps the icon, label and points views to slots 1 to 3; slot 0 is the constraint root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.eventImage, 1);
        sViewsWithIds.put(R.id.eventLabel, 2);
        sViewsWithIds.put(R.id.eventPoints, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final androidx.appcompat.widget.AppCompatTextView label;
    public final androidx.appcompat.widget.AppCompatTextView points;

    private items.EventItem mItem;
    private long mDirtyFlags = -1L;

    public ItemSoccerplayerEventDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 4 slots, the root plus the three mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSoccerplayerEventDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.image = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.label = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.points = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with 0x2, so the first rebind applies the item
            // if one is already set.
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
            // A value of another type makes this cast throw ClassCastException instead of
            // returning false.
            setItem((items.EventItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(items.EventItem item) {
        // The field is written before the flag is set, so the rebind the request triggers reads
        // the new item.
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public items.EventItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setItem that lands after the swap leaves its
        // bit set, and its own requestRebind runs the bindings again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item skips all three updates, so the row keeps the values it last showed.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            this.label.setText(mItem.getEventRes());
            ViewHelpers.setPointText(this.points, mItem.getPointRes(), false);
            // When getImageResId() is null, null is passed for both the light and the dark source.
            ViewHelpers.loadWebImage(this.image, mItem.getImageResId() != null ? mItem.getImageResId().getLight() : null,
                mItem.getImageResId() != null ? mItem.getImageResId().getDark() : null, null);
        }
    }
}
