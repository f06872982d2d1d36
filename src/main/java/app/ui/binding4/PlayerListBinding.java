/*
 * Binds a SelectMultiplePlayerViewModel to a player list screen: the players LiveData feeds the
 * recycler view, and the loading LiveData of its progress bar handler drives the loading bar. Two
 * LiveData sources are observed as local fields 0 and 1, and each change or setViewModel call only
 * sets a dirty bit and requests a rebind. executeBindings then reads the bits, re-registers each
 * LiveData it re-reads and updates only the views whose bits are set. The toolbar, header image,
 * divider and action button are held but not bound here.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.binding.ViewHelpers;
import app.predictions.legend.SelectMultiplePlayerViewModel;
import progress.ProgressBarHandler;

public class PlayerListBinding extends PlayerListBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding expressions, so they are located by id; the numbers are
        // their slots in the bindings array.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.headerImage, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public PlayerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       // mapBindings fills seven slots: 0 is the root layout, 1 is recyclerView, 2 is loadingBar,
       // and 3 to 6 come from the id table.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two observed LiveData sources, and their ids 0 and 1 are the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.lanrirel.domain.widget.WilliToolbar) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Only views found by tag have their tags cleared; the ones found by id keep theirs.
        this.loadingBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered LiveData by the slot it was registered in; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> Items, int fieldId) {
        // Only the BR._all field id sets bit 0x1 and returns true. Any other id changes nothing
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Works the same as the players source, but with bit 0x2 for the loading
                    // value.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
               setViewModel((SelectMultiplePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectMultiplePlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. It reaches both binding paths because masks 0xd and
            // 0xe both contain it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
                // Assigns the full-rebind bit 0x8 and drops other pending bits; both masks include
                // 0x8, so every binding runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        java.util.List<app.list2.ListItem> viewModelPlayersGetList1 = null;
        java.lang.Boolean viewModelPlayersGetViewModelProgressBar25LoadingGetList10Boolean0Int1 = null;
        androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> viewModelPlayersLiveDataGet = null;
        ProgressBarHandler viewModelProgressBar25Loading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressBar25LoadingLiveDataGet = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock so a LiveData change arriving
            // mid-pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SelectMultiplePlayerViewModel viewModel = mViewModel;




        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is players (0x1), view model (0x4) and full rebind (0x8). For example, flags
                // 0x2 from a loading change give 0x2 & 0xd = 0, so the list is left alone.
                if((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.players
                            viewModelPlayersLiveDataGet = viewModel.getPlayers();
                        }
                        // Registers the players LiveData in slot 0, or null when the view model is
                        // null, so that later changes arrive through onItemsChanged.
                        updateLiveDataRegistration(0, viewModelPlayersLiveDataGet);


                        if (viewModelPlayersLiveDataGet != null) {
                            // read the current value of viewModel.players
                            viewModelPlayersGetList1 = viewModelPlayersLiveDataGet.getValue();
                        }
                }
                // 0xe is loading (0x2), view model (0x4) and full rebind (0x8), so a players-only
                // change of 0x1 skips this block.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progressBar25
                            viewModelProgressBar25Loading = viewModel.getProgressBar();
                        }

                        // A null view model or null handler leaves the LiveData null, and slot 1
                        // is registered with that null.
                        if (viewModelProgressBar25Loading != null) {
                            // read viewModel.progressBar25.loading
                            viewModelProgressBar25LoadingLiveDataGet = viewModelProgressBar25Loading.getLoading();
                        }
                        updateLiveDataRegistration(1, viewModelProgressBar25LoadingLiveDataGet);


                        if (viewModelProgressBar25LoadingLiveDataGet != null) {
                            // read the current value of viewModel.progressBar25.loading
                            viewModelPlayersGetViewModelProgressBar25LoadingGetList10Boolean0Int1 = viewModelProgressBar25LoadingLiveDataGet.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Boolean may be null when there is no LiveData or it holds no value yet.
            ViewHelpers.setVisibleOrGone(this.loadingBar, viewModelPlayersGetViewModelProgressBar25LoadingGetList10Boolean0Int1, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the current list, possibly null, with the remaining arguments null.
            ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelPlayersGetList1, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.players
        flag 1 (0x2L): viewModel.progressBar25.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
