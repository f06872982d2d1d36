/*
 * Binds one MenuItem2 to a menu row: its name goes into the text view and its icon's light and
 * dark variants into the image view, which is hidden when there is no icon. It observes nothing;
 * setItem sets bit 1, invalidateAll sets bit 2, and executeBindings rewrites all views whichever
 * bit is set.
 */
package com.lanrirel.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewHelpers;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.willy.BR;
import ui.items.MenuItem2;

/** Binding of item_menu: a server menu row, its icon (hidden without one) and name. */
public class ItemMenuBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView nameText;

    @Nullable
    protected MenuItem2 mItem;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 2; either way
     * hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, then the icon and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is watched, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((MenuItem2) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable MenuItem2 item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        MenuItem2 item = mItem;
        // A null item or icon gives null to every value below, so the name is cleared and the icon
        // view is gone.
        ImageItem icon = item != null ? item.getIcon() : null;
        nameText.setText(item != null ? item.getName() : null);
        ViewHelpers.setVisibleOrGone(iconImage, icon != null, null);
        // Still called when the icon view is gone, then with both image values null.
        ViewHelpers.loadWebImage(iconImage, icon != null ? icon.getLight() : null,
                icon != null ? icon.getDark() : null, null);
    }
}
