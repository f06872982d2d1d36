/*
 * Keeps an item_bonus_malus row in step with its item: setVariable stores the item and marks the
 * binding dirty, and the data-binding runtime then calls executeBindings, which writes label,
 * signed value and icon. A single dirty flag covers everything, so any change rebinds all three
 * views.
 */
package app.list.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.willy.BR;

/** Binding of item_bonus_malus: a legend row (BonusMalusItem) with its icon, label and value. */
public class BonusMalusItemBinding extends ViewDataBinding {

    /**
     * mapBindings looks the views up once: index 1 is the icon, 2 the title, 3 the value, and 0
     * the outer view.
     */
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mValue;
    private BonusMalusItem mItem;
    private long mDirtyFlags = 1L;

    public BonusMalusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BonusMalusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mIcon = (ImageView) bindings[1];
        this.mTitle = (TextView) bindings[2];
        this.mValue = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        mIcon.setTag(null);
        mTitle.setTag(null);
        mValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false to tell the caller this layout does not use it.
        if (BR.item == variableId) {
            mItem = (BonusMalusItem) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the views are written, so a setVariable during the write
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // With no item, the texts and both image URLs are null, which clears what a reused row
        // showed.
        mTitle.setText(mItem == null ? null : mItem.getTitle());
        mValue.setText(mItem == null ? null : mItem.getValueText());
        app.binding.ViewHelpers.loadWebImage(mIcon, mItem == null ? null : mItem.getIcon().getLight(),
                mItem == null ? null : mItem.getIcon().getDark(), null);
    }
}
