/*
 * Binds a LogoItem to the menu's logo row by asking the item for a drawable built with the row's
 * context and putting it into the single image view. Setting the item sets bit 1 and invalidateAll
 * sets bit 2; executeBindings ignores which bit is set and always reloads the drawable.
 */
package com.lanrirel.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.willy.BR;
import ui.items.LogoItem;

/** Binding of item_menu_logo: the logo drawable of the LogoItem, in the row's theme. */
public class ItemMenuLogoBinding extends ViewDataBinding {

    public final AppCompatImageView logoImage;

    @Nullable
    protected LogoItem mItem;

    private long mDirtyFlags = -1L;

    public ItemMenuLogoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root is itself the logo image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMenuLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is cast to the image view, so the layout's root must be an AppCompatImageView.
        this.logoImage = (AppCompatImageView) bindings[0];
        this.logoImage.setTag(null);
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
            setItem((LogoItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable LogoItem item) {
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
        LogoItem item = mItem;
        // The root view's context is what the item loads its drawable with; a null item clears the
        // image.
        logoImage.setImageDrawable(item != null ? item.loadDrawable(getRoot().getContext()) : null);
    }
}
