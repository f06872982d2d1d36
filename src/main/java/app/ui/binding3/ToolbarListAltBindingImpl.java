/*
 * Binds a scorers list screen to a ScorersViewModel: the scorers LiveData fills the RecyclerView,
 * and the loading LiveData from the view model's progress handler toggles the progress bar.
 * setViewModel and LiveData changes set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads and re-observes only the sources whose masks
 * match, and writes the views through ViewHelpers. The root, progress bar and list come from bound
 * views, while the toolbar and image come from viewIndexes.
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
import score.competition.viewmodel.ScorersViewModel;

public class ToolbarListAltBindingImpl extends ToolbarListAltBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * There are no includes; the toolbar and image, found by id, go to array slots 3 and 4.
     */
    private static final android.util.SparseIntArray viewIndexes;
    // bit 0: scorers, bit 1: loading state, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ToolbarListAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five-slot array from mapBindings is unpacked by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.toolbar, 3);
        viewIndexes.put(ViewIds.image, 4);
    }

    private ToolbarListAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The observer slot count is 2: slot 0 is scorers and slot 1 is loading. From the array,
        // slot 2 is the progress bar, 4 the image, 1 the list and 3 the toolbar.
        super(bindingComponent, root, 2
            , (androidx.core.widget.ContentLoadingProgressBar) objects[2]
            , (androidx.appcompat.widget.AppCompatImageView) objects[4]
            , (androidx.recyclerview.widget.RecyclerView) objects[1]
            , (com.lanrirel.domain.widget.WilliToolbar) objects[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // After mapping, the root, progress bar and list tags are cleared, and setRootTag links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll swaps the initial -1 for 0x8, a bit shared by both masks, so the first
        // pass binds both views.
        invalidateAll();
    }

    /**
     * Dispatches by observer slot, 0 to the scorers handler and 1 to loading; unknown slots return
     * false and trigger nothing.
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
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> liveData, int fieldId) {
        // Ignores field ids other than BindingIds.all; otherwise it sets bit 1 and returns true so
        // that a rebind follows.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only BindingIds.viewModel; a value of another type throws ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ScorersViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 is in both 0xd and 0xe, so replacing the model, or clearing it with null, re-reads
     * both scorers and loading.
     */
    @Override
    public void setViewModel(ScorersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Flags are swapped for zero inside the lock, so bits raised mid-pass wait for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14 = null;
        androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorers = null;
        java.lang.Boolean androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14Value = null;
        score.competition.viewmodel.ScorersViewModel viewModel = this.viewModel;
        java.util.List<app.list2.ListItem> androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorersValue = null;
        progress.ProgressBarHandler viewModelGetProgressBar14 = null;

        // Worked case: a loading change gives 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only the
        // progress handler chain is read and only the progress bar is written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getScorers()
                        androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorers = viewModel.getScorersList();
                    }
                // Slot 0 now observes the current scorers LiveData; null here drops the old
                // observer, and the list receives null.
                updateLiveDataRegistration(0, androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorers);


                if (androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorers != null) {
                    // read androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>>.getValue()
                    androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorersValue = androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorers.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // Either a null view model or a null progress handler leaves the loading
                    // LiveData and its value null, and setVisibleOrGone then gets null.
                    if (viewModel != null) {
                        // read ViewModel.getProgressBar()
                        viewModelGetProgressBar14 = viewModel.getProgressBar();
                    }


                    if (viewModelGetProgressBar14 != null) {
                        // read progress.ProgressBarHandler.getLoading()
                        androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14 = viewModelGetProgressBar14.getLoading();
                    }
                updateLiveDataRegistration(1, androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14);


                if (androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14 != null) {
                    // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                    androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14Value = androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14.getValue();
                }
            }
        }
        // Views are written after all reads, and only for the masks that matched.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewHelpers.setVisibleOrGone(this.progressBar, androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarScorersProgressBar14Value, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelScorersValue, null, null, null);
        }
    }
    /**
     * Overwrites pending bits with 0x8 alone, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is left for executeBindings, which alone resets them to zero.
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
