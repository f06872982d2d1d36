/*
 * Binds a VersionItem to the version row by showing the item's name in the single text view that
 * forms the layout root. It watches nothing: setItem sets bit 1, invalidateAll sets bit 2, and
 * each pass clears the bits and rewrites the text.
 */
package com.lanrirel.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.willy.BR;
import ui.items.VersionItem;

/** Binding of item_menu_version: the app version text of the VersionItem. */
public class ItemMenuVersionBinding extends ViewDataBinding {

    public final AppCompatTextView versionText;

    @Nullable
    protected VersionItem mItem;

    private long mDirtyFlags = -1L;

    public ItemMenuVersionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMenuVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so the layout's root must be an AppCompatTextView or this cast
        // fails.
        this.versionText = (AppCompatTextView) bindings[0];
        this.versionText.setTag(null);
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
            setItem((VersionItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable VersionItem item) {
        mItem = item;
        synchronized (this) {
            // notifyPropertyChanged tells listeners of the item variable, and requestRebind
            // schedules executeBindings.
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
        VersionItem item = mItem;
        // With a null item the text is cleared rather than left showing an earlier value.
        versionText.setText(item != null ? item.getName() : null);
    }
}
