/*
 * Binds a MotionLayout list screen to a SummaryPredictionResultsViewModel and drives an included
 * header binding. It observes three LiveData from the model: the predictions list, the progress
 * handler's loading flag and the header state. A change in any of them sets a dirty bit that
 * limits executeBindings to the views that depend on it. The header binding is a child:
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to it. executeBindings
 * hands the header the current state before running its pending bindings.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewHelpers;
import app.databinding.ToolbarBaseBinding;
import app.generated.BR;
import app.generated.ViewIds;
import app.list2.ListItem;
import app.progress.ProgressBarHandler;
import app.res.CommonViewTypes;
import app.toolbar.HeaderUiModel;
import prediction.results.viewmodel.SummaryPredictionResultsViewModel;

import java.util.List;

public class MotionListBinding2 extends MotionListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Declares an included layout named _header under view 0. It is created as a binding in
        // slot 3 of the bindings array, using the header layout id.
        includes.setIncludes(0, new String[] {"_header"}, new int[] {3}, new int[] {CommonViewTypes.header});
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(ViewIds.image, 4);
        viewsIdMap.put(ViewIds.space, 5);
    }

    public MotionListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsIdMap));
    }
    private MotionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed slots: 0 predictions list, 1 header binding, 2 loading flag, 3
        // header state.
        super(bindingComponent, root, 4
            , (ToolbarBaseBinding) bindings[3]
            , (MotionLayout) bindings[0]
            , (ContentLoadingProgressBar) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (Space) bindings[5]
            );
        // Makes the header a child of this binding, so a rebind the header requests is routed
        // through this binding.
        setContainedBinding(this.headerBinding);
        this.motionLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 list, 0x2 header binding, 0x4 loading, 0x8 header state, 0x10 model replaced, 0x20
     * full refresh.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        // The header is invalidated too, because it keeps its own dirty state that these flags do
        // not cover.
        this.headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so callers that wait on this binding
        // also wait for the header.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the header observes its LiveData under this screen's
        // lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case BR.viewModel :
            setViewModel((SummaryPredictionResultsViewModel) variable);
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable SummaryPredictionResultsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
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
                return onChangeHeader((ToolbarBaseBinding) object, fieldId);
            case 2 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeState((LiveData<HeaderUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(LiveData<List<ListItem>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, a bit left out of every mask in executeBindings. A header change on its own
     * rereads no model value, but the header is still executed at the end of each pass.
     */
    private boolean onChangeHeader(ToolbarBaseBinding ViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(LiveData<HeaderUiModel> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes that arrive during the pass set
        // new bits and cause another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<ListItem> viewModelItemsItems = null;
        LiveData<Boolean> viewModelProgressBar33Loading = null;
        ProgressBarHandler viewModelProgressBar33 = null;
        SummaryPredictionResultsViewModel viewModel = this.mViewModel;
        LiveData<List<ListItem>> viewModelItems = null;
        HeaderUiModel viewModelStateValue = null;
        Boolean viewModelProgressBar33LoadingValue = null;
        LiveData<HeaderUiModel> viewModelState = null;

        // 0x3d is every bit except 0x2. Each branch mask is its own bit plus 0x10 and 0x20: 0x31
        // for the list, 0x34 for loading, 0x38 for the header. Example: flags 0x4 after a loading
        // change make 0x4 & 0x34 nonzero, while 0x4 & 0x31 and 0x4 & 0x38 are zero, so only the
        // progress bar updates.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.predictionsList
                        viewModelItems = viewModel.getPredictionsList();
                    }
                    // Rebinding slot 0 to the current list LiveData moves the observer off any
                    // previous model's list. A null value clears the slot.
                    updateLiveDataRegistration(0, viewModelItems);

                    if (viewModelItems != null) {
                        // read viewModel.predictionsList.getValue()
                        viewModelItemsItems = viewModelItems.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressBar33
                        viewModelProgressBar33 = viewModel.getProgressBar();
                    }

                    if (viewModelProgressBar33 != null) {
                        // read viewModel.progressBar33.getLoading()
                        viewModelProgressBar33Loading = viewModelProgressBar33.getLoading();
                    }
                    // Slot 2 holds the loading LiveData. When the model or its handler is null,
                    // nothing is observed and a null value is passed on.
                    updateLiveDataRegistration(2, viewModelProgressBar33Loading);

                    if (viewModelProgressBar33Loading != null) {
                        // read viewModel.progressBar33.getLoading().getValue()
                        viewModelProgressBar33LoadingValue = viewModelProgressBar33Loading.getValue();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelState = viewModel.getHeader();
                    }
                    updateLiveDataRegistration(3, viewModelState);

                    if (viewModelState != null) {
                        // read viewModel.header.getValue()
                        viewModelStateValue = viewModelState.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The header receives the state value. It is null when no model is set or while the
            // state LiveData holds no value yet.
            this.headerBinding.setViewModel(viewModelStateValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewHelpers.setVisibleOrGone(this.progressBar, viewModelProgressBar33LoadingValue, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelItemsItems, null, null, null);
        }
        // Runs after the header's model has been set, so the header binds the new state within
        // this same pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
