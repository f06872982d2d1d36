/*
 * Data binding that drives a loading bar and a RecyclerView from a
 * ScoreCompetitionBracketChildViewModel. Setting the view model, a change in either observed
 * LiveData, or invalidateAll each raise a bit in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears the flags under the lock and reads only the values behind the raised
 * bits. It re-registers observers on the current LiveData objects and pushes the results into the
 * views. The bits are 1 for items, 2 for loading, 4 for a new view model and 8 for full
 * invalidation.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import progress.ProgressBarHandler;
import res.BindingIds;
import score.competition.viewmodel.ScoreCompetitionBracketChildViewModel;

public class ListFragmentBinding extends ListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the loading
        // bar; no views are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the two LiveData slots used in executeBindings:
        // 0 for items and 1 for loading.
        super(bindingComponent, root, 2, (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value set above with the single full-invalidation bit 8 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean l;
        switch (localFieldId) {
            case 0:

                l = onItemsChanged(((LiveData<List<ListItem>>) object), fieldId);
                break;
            case 1:

                l = onLoadingChanged(((LiveData<Boolean>) object), fieldId);
                break;
            default:
                l = false;
        }
        return l;
    }

    private boolean onItemsChanged(LiveData<List<ListItem>> data,
                                   int fieldId) {
        // Only a notification whose field id equals BindingIds._all raises the items bit.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> data,
                                     int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.mainViewModel == variableId) {
            setListViewModel((ScoreCompetitionBracketChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(ScoreCompetitionBracketChildViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is part of both masks in executeBindings, so a new view model refreshes the
            // loading bar and the list together.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScoreCompetitionBracketChildViewModel viewModel = this.viewModel;
        java.util.List<ListItem> listViewModelGetMatchesValue = null;
        java.lang.Boolean listViewModelGetProgressBarLoadingValue = null;
        ProgressBarHandler listViewModelGetProgressBar = null;
        LiveData<java.util.List<ListItem>> listViewModelGetMatches = null;
        LiveData<java.lang.Boolean> listViewModelGetProgressBarLoading = null;
        // Mask 15 covers all four bits, so the block is skipped only when nothing is dirty.
        long dirtyAny = dirtyFlags & 15;
        if (dirtyAny != 0) {
            // Mask 14 takes bits 2, 4 and 8, and mask 13 takes bits 1, 4 and 8. For example, flags
            // 1, where only the items LiveData fired, give dirtyLoading 0 and dirtyMatches 1. Only
            // the list is rebound, and the loading bar is left alone.
            long dirtyLoading = dirtyFlags & 14;
            long dirtyMatches = dirtyFlags & 13;
            if (dirtyLoading != 0) {
                if (viewModel != null) {
                    listViewModelGetProgressBar = viewModel.getProgressBar();
                }
                if (listViewModelGetProgressBar != null) {
                    listViewModelGetProgressBarLoading = listViewModelGetProgressBar.getLoading();
                }

                // Registration is redone on every loading pass so the binding follows a replaced
                // view model or handler. Passing null drops the previous observer in slot 1.
                updateLiveDataRegistration(1, listViewModelGetProgressBarLoading);
                if (listViewModelGetProgressBarLoading != null) {
                    listViewModelGetProgressBarLoadingValue = listViewModelGetProgressBarLoading.getValue();
                }
            }
            if (dirtyMatches != 0) {
                if (viewModel != null) {
                    listViewModelGetMatches = viewModel.getMatches();
                }
                // The same applies to slot 0. When the view model or its matches LiveData is null,
                // the observer is removed and the list receives a null item list.
                updateLiveDataRegistration(0, listViewModelGetMatches);
                if (listViewModelGetMatches != null) {
                    listViewModelGetMatchesValue = listViewModelGetMatches.getValue();
                }
            }

            if ((dirtyLoading) != 0) {
                ViewHelpers.setVisibleOrGone(this.loadingBar, listViewModelGetProgressBarLoadingValue, null);
            }
            if ((dirtyMatches) != 0) {
                ViewHelpers.setItemsAndScroll(this.recyclerView, listViewModelGetMatchesValue, null, null, null);
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

}
