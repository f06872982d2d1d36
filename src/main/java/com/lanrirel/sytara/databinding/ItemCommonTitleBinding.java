/*
 * Binds a one-line title row to a TitleRecyclableView item. With no observed LiveData, only
 * setItem triggers a pass, which copies the title or clears it when the item is null.
 */
package com.lanrirel.sytara.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.common.ui.TitleRecyclableView;
import com.lanrirel.willy.BR;

/** Binding of item_common_title: one title line. */
public class ItemCommonTitleBinding extends SytaRaBinding {

    private final TextView mTitle;
    protected TitleRecyclableView mItem;

    public ItemCommonTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the title view.
        this(bindingComponent, root, bindViews(bindingComponent, root, 2, null));
    }

    private ItemCommonTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields because the title is read once per pass rather than observed.
        super(bindingComponent, root, 0);
        this.mTitle = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(TitleRecyclableView item) {
        this.mItem = item;
        variableChanged(BR.item);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true when the item is accepted. The cast throws if the value is not a
        // TitleRecyclableView.
        if (BR.item == variableId) {
            setItem((TitleRecyclableView) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        mTitle.setText(mItem == null ? null : mItem.getTitle());
    }
}
