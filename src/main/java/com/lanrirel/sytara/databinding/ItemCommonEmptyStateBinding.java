/*
 * Binds a list row that shows an icon and a message from an EmptyStateRecyclableView item. It
 * observes no LiveData, so only setItem marks it dirty, and each pass copies both values from the
 * item.
 */
package com.lanrirel.sytara.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.common.ui.EmptyStateRecyclableView;
import com.lanrirel.willy.BR;

/** Binding of item_common_empty_state: an icon over a message. */
public class ItemCommonEmptyStateBinding extends SytaRaBinding {

    private final ImageView mIcon;
    private final TextView mMessage;
    protected EmptyStateRecyclableView mItem;

    public ItemCommonEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the icon and the message. All three are found by their binding
        // tags, so no id table is passed.
        this(bindingComponent, root, bindViews(bindingComponent, root, 3, null));
    }

    private ItemCommonEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing is observed.
        super(bindingComponent, root, 0);
        this.mIcon = (ImageView) bindings[1];
        this.mMessage = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        mIcon.setTag(null);
        mMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(EmptyStateRecyclableView item) {
        this.mItem = item;
        variableChanged(BR.item);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((EmptyStateRecyclableView) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        EmptyStateRecyclableView item = mItem;
        // A null item clears both the drawable and the text, so the row shows neither.
        mIcon.setImageDrawable(item == null ? null : item.getIcon());
        mMessage.setText(item == null ? null : item.getMessage());
    }
}
