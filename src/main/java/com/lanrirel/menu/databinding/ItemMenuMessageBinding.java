/*
 * Binds a MessageItem to a message row: its text and colour go into the single text view that is
 * also the layout root. setItem sets bit 1 and invalidateAll sets bit 2, and every pass rewrites
 * the text whatever bit is set.
 */
package com.lanrirel.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.willy.BR;
import app.list2.MessageItem;

/** Binding of item_menu_message: the message of the MessageItem, in its colour. */
public class ItemMenuMessageBinding extends ViewDataBinding {

    public final AppCompatTextView messageText;

    @Nullable
    protected MessageItem mItem;

    private long mDirtyFlags = -1L;

    /**
     * One slot and no id table: only the tagged root is looked up.
     */
    public ItemMenuMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMenuMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is the text view, held in slot 0.
        this.messageText = (AppCompatTextView) bindings[0];
        this.messageText.setTag(null);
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
            setItem((MessageItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable MessageItem item) {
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
        // Flags are cleared before mItem is read, so a setItem arriving later still leaves its bit
        // set for another pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        MessageItem item = mItem;
        messageText.setText(item != null ? item.getMessage() : null);
        // The colour is applied only with an item; a null item clears the text but the view keeps
        // the colour it last had.
        if (item != null) {
            messageText.setTextColor(item.getColor());
        }
    }
}
