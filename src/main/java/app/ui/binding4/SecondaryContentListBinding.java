/*
 * Binds a ranking list screen to a PredictionResultGroupRankingViewModel. The model's groups
 * LiveData fills the RecyclerView, and its progress handler's loading LiveData controls the
 * progress bar. setViewModel and the LiveData callbacks only record dirty bits and request a
 * rebind. executeBindings takes and clears those bits, rereads only the affected values and writes
 * only the affected views. Observed LiveData use slot 0 for groups and slot 1 for loading.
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
import prediction.results.viewmodel.PredictionResultGroupRankingViewModel;

import com.lanrirel.domain.widget.WilliToolbar;

import java.util.List;

public class SecondaryContentListBinding extends ContentListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    static {
        // Toolbar and image are found by id and placed at indices 3 and 4. Root, list and progress
        // bar come from tagged views at 0, 1 and 2.
        viewsIdMap.put(ViewIds.toolbar, 3);
        viewsIdMap.put(ViewIds.image, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SecondaryContentListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsIdMap));
    }
    private SecondaryContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call needs the views, so the public constructor maps them first and passes the
        // array here. 2 is the number of observed LiveData slots.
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
     * Bits: 0x1 groups changed, 0x2 loading changed, 0x4 model replaced, 0x8 full refresh. The -1
     * start value is replaced by the constructor's invalidateAll.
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
            setViewModel((PredictionResultGroupRankingViewModel) variable);
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable PredictionResultGroupRankingViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized(this) {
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
        // Only a whole-object change is acted on. Returning true makes the library schedule a
        // rebind.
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
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a change during this pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<ListItem> viewModelGroupsItems = null;
        LiveData<Boolean> viewModelProgressBar32Loading = null;
        ProgressBarHandler viewModelProgressBar32 = null;
        PredictionResultGroupRankingViewModel viewModel = this.mViewModel;
        LiveData<List<ListItem>> viewModelGroups = null;
        Boolean viewModelProgressBar32LoadingValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a loading change alone leaves the flags at 0x2. 0x2 & 0xd is zero, so this
            // groups branch is skipped, while 0x2 & 0xe is nonzero and the progress bar is
            // updated. A new model, 0x4, passes both masks.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.getGroups();
                }
                // Registration is redone whenever this branch runs, so the observer follows the
                // current groups LiveData. With a null model or LiveData, the slot is cleared.
                updateLiveDataRegistration(0, viewModelGroups);

                if (viewModelGroups != null) {
                    // read viewModel.groups.getValue()
                    viewModelGroupsItems = viewModelGroups.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBar32
                    viewModelProgressBar32 = viewModel.getProgressBar();
                }

                if (viewModelProgressBar32 != null) {
                    // read viewModel.progressBar32.getLoading()
                    viewModelProgressBar32Loading = viewModelProgressBar32.getLoading();
                }
                // A null model or handler leaves nothing observed in slot 1 and passes a null
                // loading value on.
                updateLiveDataRegistration(1, viewModelProgressBar32Loading);

                if (viewModelProgressBar32Loading != null) {
                    // read viewModel.progressBar32.getLoading().getValue()
                    viewModelProgressBar32LoadingValue = viewModelProgressBar32Loading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewHelpers.setVisibleOrGone(this.progressBar, viewModelProgressBar32LoadingValue, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelGroupsItems, null, null, null);
        }
    }
}
