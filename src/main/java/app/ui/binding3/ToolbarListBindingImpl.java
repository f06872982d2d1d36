/*
 * Binds a ranking list screen to a ScoreCompetitionRankingViewModel: the ranking LiveData fills
 * the RecyclerView, and the progress handler's loading LiveData decides whether the progress bar
 * shows. Each change or new view model ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later swaps the flags for zero under the lock, reads only the sources whose
 * masks match, moves the observers to the current LiveData and updates the views through
 * ViewHelpers. invalidateAll resets the flags to the full-rebind bit, which every mask includes.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import score.competition.BindingIds;
import score.competition.ViewIds;
import score.competition.viewmodel.ScoreCompetitionRankingViewModel;

public class ToolbarListBindingImpl extends ToolbarListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Only the toolbar and image are found by id, in array slots 3 and 4; there are no includes.
     */
    private static final android.util.SparseIntArray viewIndexes;
    // bit 0: ranking, bit 1: loading state, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from the root's tree, then the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.toolbar, 3);
        viewIndexes.put(ViewIds.image, 4);
    }

    private ToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // There are 2 observer slots, 0 for ranking and 1 for loading. Array slot 1 is the list, 2
        // the progress bar, 3 the toolbar, 4 the image and 0 the root.
        super(bindingComponent, root, 2
            , (androidx.core.widget.ContentLoadingProgressBar) objects[2]
            , (androidx.appcompat.widget.AppCompatImageView) objects[4]
            , (androidx.recyclerview.widget.RecyclerView) objects[1]
            , (com.lanrirel.domain.widget.WilliToolbar) objects[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first rebind reads both sources, since invalidateAll leaves only bit 3, which 0xd
        // and 0xe both contain.
        invalidateAll();
    }

    /**
     * The slot number decides the handler: 0 is ranking and 1 is loading; anything else returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.lifecycle.LiveData<List<ListItem>>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData<List<ListItem>> liveData, int fieldId) {
        // Returning true only for BindingIds.all is what makes a ranking change request a rebind.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Other variable ids return false; a value that is not a ScoreCompetitionRankingViewModel
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ScoreCompetitionRankingViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 is common to 0xd and 0xe, so both ranking and loading are re-read on the next pass.
     */
    @Override
    public void setViewModel(ScoreCompetitionRankingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Clearing the flags inside the lock keeps bits set during the pass for the following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRanking = null;
        java.util.List<app.list2.ListItem> androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRankingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13 = null;
        progress.ProgressBarHandler viewModelGetProgressBar13 = null;
        score.competition.viewmodel.ScoreCompetitionRankingViewModel viewModel = this.viewModel;
        java.lang.Boolean androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13Value = null;

        // Worked case: a full rebind has 0x8, and 0x8 & 0xd and 0x8 & 0xe are both 8, so ranking
        // and loading are both read and both views are written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRanking = viewModel.getRankingList();
                    }
                // Re-registering slot 0 follows the current ranking LiveData or, for a null view
                // model, drops the observer and sends null to the list.
                updateLiveDataRegistration(0, androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRanking);


                if (androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRanking != null) {
                    androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRankingValue = androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRanking.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getProgressBar()
                        viewModelGetProgressBar13 = viewModel.getProgressBar();
                    }


                    // The loading LiveData needs both the view model and its progress handler; a
                    // null at either step passes null to setVisibleOrGone.
                    if (viewModelGetProgressBar13 != null) {
                        // read progress.ProgressBarHandler.getLoading()
                        androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13 = viewModelGetProgressBar13.getLoading();
                    }
                updateLiveDataRegistration(1, androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13);


                if (androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13 != null) {
                    androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13Value = androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewHelpers.setVisibleOrGone(this.progressBar, androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarRankingProgressBar13Value, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelRankingValue, null, null, null);
        }
    }
    /**
     * Any pending bits are replaced with 0x8 alone before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
