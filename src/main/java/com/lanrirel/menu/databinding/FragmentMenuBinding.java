/*
 * Binds a UserProfileViewModel to the menu screen: the menu items fill the RecyclerView and the
 * loading flag decides whether the progress bar is visible. Setting the view model, or a change in
 * either observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and refreshes only the parts whose bits are set,
 * re-registering each LiveData so observation follows the current view model.
 */
package com.lanrirel.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.menu2.UserProfileViewModel;
import com.lanrirel.ui.delegate.IProgressBarHandler;
import com.lanrirel.willy.BR;

/**
 * Binding of fragment_menu: the view model's menu items go to the list (its ListRecyclerAdapter),
 * its progress bar state to the progress bar.
 */
public class FragmentMenuBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ContentLoadingProgressBar progressBar;

    @Nullable
    protected UserProfileViewModel mViewModel;

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.menuItems
        flag 1 (0x2L): viewModel.progressBar.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public FragmentMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, read below as root, list and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the observed menu items and loading LiveData.
        super(bindingComponent, root, 2);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressBar = (ContentLoadingProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks of executeBindings, so a full invalidate rebinds list and
            // progress bar.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((UserProfileViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable UserProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 also lies in both masks, so a new view model refreshes both views and moves both
            // LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public UserProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count; any other field id is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is the menu items, slot 1 the loading state.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        // Returning true makes the base class schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a change arriving during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileViewModel viewModel = mViewModel;
        // Example: a new menu list sets 0x1, which meets 0xd but not 0xe, so only the list is
        // rebound; a loading change (0x2) meets only 0xe.
        if ((dirtyFlags & 0xdL/*0x1 | 0x4 | 0x8*/) != 0) {
            LiveData<List<ListItem>> itemsLiveData = viewModel != null ? viewModel.getMenuItems() : null;
            // Re-registering slot 0 moves observation to the current LiveData, or drops it when
            // the view model is null.
            updateLiveDataRegistration(0, itemsLiveData);
            ViewHelpers.setItemsAndScroll(this.recyclerView,
                    itemsLiveData != null ? itemsLiveData.getValue() : null, null, null, null);
        }
        if ((dirtyFlags & 0xeL/*0x2 | 0x4 | 0x8*/) != 0) {
            // A null view model or handler passes null on to setVisibleOrGone.
            IProgressBarHandler handler = viewModel != null ? viewModel.getProgressBar() : null;
            LiveData<Boolean> loadingLiveData = handler != null ? handler.getLoading() : null;
            updateLiveDataRegistration(1, loadingLiveData);
            ViewHelpers.setVisibleOrGone(this.progressBar,
                    loadingLiveData != null ? loadingLiveData.getValue() : null, null);
        }
    }
}
