/*
 * Binds a SoccerPlayerCheckableView to a row made of a check box, a card, an icon and a label.
 * setItem, or setVariable, stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the dirty flags under the object lock, reads the
 * checked state, logo and name through null checks, and pushes them into the views through the
 * shared adapters. invalidateAll sets bit 0x2, so a full rebind happens even without a new model.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.CompoundButtonAdapters;
import adapters.TextBindingAdapter;
import binding.ImageBindingAdapter;
import app.model2.SoccerPlayerCheckableView;
import res.BR;

public class CheckableItemBindingImpl extends AbstractCheckCardBinding  {

    /**
     * Both are null, so every slot of the bindings array is filled from a tagged view, with no
     * include or id-only lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit set of pending changes: 0x1 marks a new model and 0x2 marks invalidate-all. It starts at
     * -1, but the constructor's invalidateAll replaces that with 0x2; every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public CheckableItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Four slots: index 0 is the root card, 1 the icon, 2 the label and 3 the check box,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears each bound view's tag once mapBindings has located it, before the first rebind is
        // scheduled.
        this.checkBox.setTag(null);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Because 0x2 still falls
                // inside the 0x3 mask, executeBindings refreshes every view either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Both variable ids route to the same setter. Any other id leaves the state untouched and
        // returns false, so the caller learns the variable was not accepted.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setItem((SoccerPlayerCheckableView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, marks it dirty and schedules a rebind; the views change later, in
     * executeBindings. Example: after construction the flags are 0x2, and this ORs in 0x1 to give
     * 0x3.
     */
    public void setItem(SoccerPlayerCheckableView Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field is registered and
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setItem that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        SoccerPlayerCheckableView Item = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getSoccerPlayer()
        com.lanrirel.domain.data.local.model.base.SoccerPlayerItem viewModelGetSoccerPlayer = null;
        // viewModelGetSoccerPlayer != null
        boolean viewModelGetSoccerPlayerJavaLangObjectNull = false;
        // viewModel.isChecked()
        boolean viewModelChecked = false;
        // viewModelGetSoccerPlayer.getLogo()
        com.lanrirel.domain.data.local.model.base.ImageItem viewModelGetSoccerPlayerLogo = null;
        // viewModelGetSoccerPlayer.getName()
        String viewModelGetSoccerPlayerName = null;



        // With a null model or a null soccer player, the locals keep their defaults, and the
        // adapters receive false and nulls rather than values from an earlier model.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (Item) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetSoccerPlayer = Item.getSoccerPlayer();
                viewModelChecked = Item.isChecked();

                viewModelGetSoccerPlayerJavaLangObjectNull = (viewModelGetSoccerPlayer) != (null);
                if (viewModelGetSoccerPlayerJavaLangObjectNull) {
                    viewModelGetSoccerPlayerLogo = viewModelGetSoccerPlayer.getLogo();
                    viewModelGetSoccerPlayerName = viewModelGetSoccerPlayer.getName();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonAdapters.setChecked(this.checkBox, viewModelChecked);
            ImageBindingAdapter.loadImage(this.iconView, viewModelGetSoccerPlayerLogo, null, null);
            TextBindingAdapter.setText(this.labelView, viewModelGetSoccerPlayerName);
        }
    }
}
