/*
 * Binds a SelectSingleViewModel to a list screen with a toolbar: the model's players LiveData
 * fills the RecyclerView, and the loading LiveData from its progress handler sets loadingBar
 * visibility. Both LiveData are observed, under local ids 0 and 1. An emission sets bit 0x1 or
 * 0x2, a new model sets 0x4, and invalidateAll sets 0x8. executeBindings copies and clears the
 * bits, then redoes the list branch for mask 0xd and the loading branch for mask 0xe.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.predictions.BR;
import app.predictions.ViewIds;

public class ToolbarListBinding extends DetailBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the overlay image are found by id into slots 3 and 4; executeBindings
        // writes to neither.
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.ticketOverlay, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two local fields and the views in the base's own order: progress bar, overlay,
        // list, toolbar.
        super(bindingComponent, root, 2
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.lanrirel.domain.widget.WilliToolbar) bindings[3]
            );
        // Root ConstraintLayout from slot 0, kept only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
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
            // 0x8 is the invalidate-all bit; both branch masks include it, so the next pass
            // re-reads players and loading.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the players LiveData and id 1 the loading LiveData; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> ViewModelItems, int fieldId) {
        // Only a whole-value change counts, and the bit set here limits the next pass to the list
        // branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The viewModel variable id routes to setDetailViewModel; other ids return false, and
            // a value of another type fails the cast.
            setDetailViewModel((app.predictions.legend.SelectSingleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailViewModel(app.predictions.legend.SelectSingleViewModel DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model re-reads both sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.predictions.legend.SelectSingleViewModel detailViewModel = mDetailViewModel;
        java.util.List<app.list2.ListItem> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> viewModelItems = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        app.progress.ProgressBarHandler progressBar26 = null;

        // 0xf covers all four bits, so any set bit enters here; the inner masks then pick the
        // branches.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (detailViewModel != null) {
                    // read detailViewModel.players
                    viewModelItems = detailViewModel.getPlayers();
                }
                // Observes the current players LiveData under id 0, replacing the previous
                // registration; a null model or null LiveData just drops it.
                updateLiveDataRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read detailViewModel.players.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
            // Example: loading emits and bit 0x2 is set. Since 0x2 & 0xe != 0 while 0x2 & 0xd ==
            // 0, only loadingBar visibility is updated and the list keeps its items.
            if ((dirtyFlags & 0xeL) != 0) {

                if (detailViewModel != null) {
                    // read detailViewModel.progressBar26
                    progressBar26 = detailViewModel.getProgressBar();
                }


                if (progressBar26 != null) {
                    // read progressBar26.getLoading()
                    viewModelLoading = progressBar26.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read progressBar26.getLoading().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // loadingBar receives null when the model, its handler or the loading LiveData is
            // null.
            app.binding.ViewHelpers.setVisibleOrGone(this.loadingBar, viewModelLoadingGetValue, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.binding.ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelItemsGetValue, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel.players
        flag 1 (0x2L): detailViewModel.progressBar26.getLoading()
        flag 2 (0x4L): DetailViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
