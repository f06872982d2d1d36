/*
 * Binds one league row from a GarviVikRecyclableView item: a name and a participants label.
 * setItem marks the binding dirty, and the next pass writes both texts, or nulls when the item is
 * null.
 */
package com.lanrirel.sytara.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanrirel.willy.BR;
import garviVik.ui.GarviVikRecyclableView;

/** Binding of row_mini_league: the league name and its participants label. */
public class RowMiniLeagueBinding extends SytaRaBinding {

    private final TextView mName;
    private final TextView mParticipants;
    protected GarviVikRecyclableView mItem;

    public RowMiniLeagueBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the name view and the participants view.
        this(bindingComponent, root, bindViews(bindingComponent, root, 3, null));
    }

    private RowMiniLeagueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mName = (TextView) bindings[1];
        this.mParticipants = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        mName.setTag(null);
        mParticipants.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(GarviVikRecyclableView item) {
        this.mItem = item;
        variableChanged(BR.item);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((GarviVikRecyclableView) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        GarviVikRecyclableView item = mItem;
        mName.setText(item == null ? null : item.getName());
        // The label is built with the root view's context and is only requested when an item is
        // present.
        mParticipants.setText(item == null ? null : item.getParticipantsLabel(getRoot().getContext()));
    }
}
