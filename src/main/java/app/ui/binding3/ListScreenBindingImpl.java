/*
 * Binds a list screen to a ScoreCompetitionMatchDetailViewModel: its items LiveData fills the
 * RecyclerView, and the loading LiveData of its progress handler shows or hides the loading bar.
 * The view model setter and changes in either LiveData OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, re-reads only the sources
 * whose masks match, re-registers the observers and writes the views through ViewHelpers. The
 * views and viewModel are inherited from ToolbarBaseBinding.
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
import score.competition.viewmodel.ScoreCompetitionMatchDetailViewModel;

public class ListScreenBindingImpl extends ToolbarBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by id alone go to fixed array slots, toolbar to 3 and image to 4; there are no
     * included layouts.
     */
    private static final android.util.SparseIntArray viewIndexes;
    // bit 0: items, bit 1: loading state, bit 2: view model, bit 3: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot view array from the root's tree, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.toolbar, 3);
        viewIndexes.put(ViewIds.image, 4);
    }

    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 2 is the observer slot count, 0 for items and 1 for loading; array slots 2, 4, 1 and
        // 3 hold the progress bar, image, list and toolbar.
        super(bindingComponent, root, 2
            , (androidx.core.widget.ContentLoadingProgressBar) objects[2]
            , (androidx.appcompat.widget.AppCompatImageView) objects[4]
            , (androidx.recyclerview.widget.RecyclerView) objects[1]
            , (com.lanrirel.domain.widget.WilliToolbar) objects[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit, which both masks contain,
        // so the first pass reads every source.
        invalidateAll();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 means items and 1 means
     * loading, and other slots return false.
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
        // Only a BindingIds.all change sets the bit and returns true, which triggers a rebind;
        // other field ids return false.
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
     * Only BindingIds.viewModel is accepted, and a value of another type makes the cast throw
     * ClassCastException. Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setToolbarViewModel((ScoreCompetitionMatchDetailViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 is in both 0xd and 0xe, so the next pass re-reads and re-registers both items and
     * loading.
     */
    @Override
    public void setToolbarViewModel(ScoreCompetitionMatchDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Copying and clearing under the setters' lock keeps bits set during this pass for the next
     * one instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11 = null;
        androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItems = null;
        java.lang.Boolean androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11Value = null;
        java.util.List<app.list2.ListItem> androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItemsValue = null;
        progress.ProgressBarHandler viewModelGetProgressBar11 = null;
        score.competition.viewmodel.ScoreCompetitionMatchDetailViewModel viewModel = this.viewModel;

        // 0xd selects items, view model and full rebind; 0xe selects loading, view model and full
        // rebind. An items change alone gives 0x1: 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so only the
        // list updates.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItems = viewModel.getItems();
                    }
                // Re-registering slot 0 follows the current LiveData; a null view model registers
                // null, which drops the old observer, and the list gets null.
                updateLiveDataRegistration(0, androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItems);


                if (androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItems != null) {
                    androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItemsValue = androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getProgressBar()
                        viewModelGetProgressBar11 = viewModel.getProgressBar();
                    }


                    // A null view model or a null progress handler leaves both the loading
                    // LiveData and its value null.
                    if (viewModelGetProgressBar11 != null) {
                        // read progress.ProgressBarHandler.getLoading()
                        androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11 = viewModelGetProgressBar11.getLoading();
                    }
                updateLiveDataRegistration(1, androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11);


                if (androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11 != null) {
                    androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11Value = androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewHelpers.setVisibleOrGone(this.loadingBar, androidXLifecycleLiveDataOfJavaLangBooleanViewModelGetProgressBarItemsProgressBar11Value, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, androidXLifecycleLiveDataOfJavaUtilListAppList2ListItemViewModelItemsValue, null, null, null);
        }
    }
    /**
     * Overwrites any pending bits with the full-rebind bit alone before scheduling a rebind.
     */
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
}
