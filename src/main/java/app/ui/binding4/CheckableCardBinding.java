/*
 * Binds a GroupTeamsCheckableView to a card holding a check box, a title and a nested
 * RecyclerView. setVariable or setViewModel stores the model and sets a dirty bit, and
 * requestRebind schedules a pass. executeBindings then copies and clears the bits and writes
 * checked state, group name and team list to the views. Nothing inside the model is observed, so
 * its later changes reach the views only when setViewModel or invalidateAll sets a bit again.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.predictions.BR;

public class CheckableCardBinding extends CheckableItemBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CheckableCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these four views.
        this.selectCheckBox.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with the invalidate-all bit 0x2 and
        // schedules the first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding registers no observed fields, so there is nothing here to
        // mark dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted and other ids return false; a value of another type fails
        // the cast with ClassCastException.
        if (BR.item == variableId) {
            setViewModel((app.model2.GroupTeamsCheckableView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.model2.GroupTeamsCheckableView ViewModel) {
        this.mCheckableItemModel = ViewModel;
        synchronized(this) {
            // Example: after construction the bits are 0x2; this makes them 0x3, and the next pass
            // sees 0x3 & 0x3 != 0 and rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.GroupTeamsCheckableView viewModel = mCheckableItemModel;
        boolean viewModelChecked = false;
        java.util.List<app.list2.ListItem> viewModelTeams = null;
        java.lang.String viewModelGroupName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the views receive false, a null team list and a null group
                // name.
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
                    // read viewModel.teams
                    viewModelTeams = viewModel.getTeams();
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.CompoundButtonAdapters.setChecked(this.selectCheckBox, viewModelChecked);
            adapters.TextBindingAdapter.setText(this.titleText, viewModelGroupName);
            app.binding.ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelTeams, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
