/*
 * Binds a list screen to a ToolbarListViewModel. The model's items LiveData fills the
 * RecyclerView, and the loading LiveData of its progress handler drives the progress bar. Setters
 * and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Observed LiveData sit
 * in two slots, 0 for items and 1 for loading, and onFieldChange maps each slot back to its dirty
 * bit.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewHelpers;
import app.generated.BR;
import app.generated.ViewIds;
import app.list2.ListItem;
import app.progress.ProgressBarHandler;
import prediction.results.viewmodel.ToolbarListViewModel;

import com.lanrirel.domain.widget.WilliToolbar;

import java.util.List;

public class ContentListBinding extends ToolbarListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views found by id a fixed index in the bindings array: toolbar goes to 3 and image
     * to 4. The other slots are filled from tagged views.
     */
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    static {
        viewsIdMap.put(ViewIds.toolbar, 3);
        viewsIdMap.put(ViewIds.image, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ContentListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns five views indexed as the private
        // constructor expects. Routing them through a second constructor lets the super call
        // receive them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsIdMap));
    }
    private ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ContentLoadingProgressBar) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (WilliToolbar) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 items changed, 0x2 loading changed, 0x4 view model replaced, 0x8 full refresh. The
     * field starts at -1, with every bit set, until the constructor's invalidateAll narrows it to
     * 0x8.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case BR.viewModel :
            setViewModel((ToolbarListViewModel) variable);
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable ToolbarListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks that executeBindings tests, so a new model refreshes both
            // the list and the progress bar.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((LiveData<List<ListItem>>) object, fieldId);
            case 1 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(LiveData<List<ListItem>> ViewModelItems, int fieldId) {
        // Only a change reported for the whole object marks the items dirty. Returning true makes
        // the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<ListItem> viewModelItemsItems = null;
        LiveData<Boolean> viewModelLoadingLoading = null;
        ProgressBarHandler viewModelLoading = null;
        ToolbarListViewModel viewModel = this.viewModel;
        LiveData<List<ListItem>> viewModelItems = null;
        Boolean viewModelLoadingLoadingValue = null;

        // 0xd covers items, model or full refresh, and 0xe covers loading, model or full refresh.
        // Example: after only an items change the flags are 0x1. 0x1 & 0xd is nonzero and 0x1 &
        // 0xe is zero, so only the list is reread and rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registration is redone each time this branch runs. It moves the observer to the
                // current items LiveData, or clears slot 0 when the model or its LiveData is null,
                // so a previous model's list no longer triggers rebinds here.
                updateLiveDataRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsItems = viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBarHandler
                    viewModelLoading = viewModel.getProgressBar();
                }

                if (viewModelLoading != null) {
                    // read viewModel.progressBarHandler.getLoading()
                    viewModelLoadingLoading = viewModelLoading.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoadingLoading);

                if (viewModelLoadingLoading != null) {
                    // read viewModel.progressBarHandler.getLoading().getValue()
                    viewModelLoadingLoadingValue = viewModelLoadingLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewHelpers.setVisibleOrGone(this.progressBar, viewModelLoadingLoadingValue, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelItemsItems, null, null, null);
        }
    }
}
