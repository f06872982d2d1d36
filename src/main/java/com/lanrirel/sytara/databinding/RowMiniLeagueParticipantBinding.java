/*
 * Binds one participant row from a GarviVikParticipantRecyclableView item: an avatar loaded from
 * the web, the username, a status view tinted with the item's colour, and an action icon. Each
 * pass asks the item for its colour and icon using the root view's context, then writes all four
 * views. With a null item, every value is null.
 */
package com.lanrirel.sytara.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.core.view.ViewCompat;

import app.binding.ViewHelpers;
import com.lanrirel.willy.BR;
import garviVik.ui.GarviVikParticipantRecyclableView;

/**
 * Binding of row_mini_league_participant: avatar, username, status colour and the block/unblock
 * action icon, which is also the row's click view and is gone when the row offers no action.
 */
public class RowMiniLeagueParticipantBinding extends SytaRaBinding {

    private final ImageView mImage;
    private final TextView mUsername;
    private final View mStatus;
    private final ImageView mActionIcon;
    protected GarviVikParticipantRecyclableView mItem;

    public RowMiniLeagueParticipantBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the image, the username, the status view and the action icon.
        this(bindingComponent, root, bindViews(bindingComponent, root, 5, null));
    }

    private RowMiniLeagueParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mImage = (ImageView) bindings[1];
        this.mUsername = (TextView) bindings[2];
        this.mStatus = (View) bindings[3];
        this.mActionIcon = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        mImage.setTag(null);
        mUsername.setTag(null);
        mStatus.setTag(null);
        mActionIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(GarviVikParticipantRecyclableView item) {
        this.mItem = item;
        variableChanged(BR.item);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((GarviVikParticipantRecyclableView) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindViews() {
        GarviVikParticipantRecyclableView item = mItem;
        Context context = getRoot().getContext();
        // Colour and icon are read once up front because the icon feeds both the image and the
        // visibility below.
        Integer statusColor = item == null ? null : item.getStatusColor(context);
        Drawable actionIcon = item == null ? null : item.getActionIcon(context);
        ViewHelpers.loadWebImage(mImage, item == null ? null : item.getImage(), null, null);
        mUsername.setText(item == null ? null : item.getUsername());
        // A null colour removes the tint; otherwise ColorStateList.valueOf gives the same colour
        // for every view state.
        ViewCompat.setBackgroundTintList(mStatus, statusColor == null ? null : ColorStateList.valueOf(statusColor));
        mActionIcon.setImageDrawable(actionIcon);
        // Visibility follows whether a drawable came back: actionIcon != null is false both for a
        // null item and for an item that returns no icon.
        ViewHelpers.setVisibleOrGone(mActionIcon, actionIcon != null, null);
    }
}
