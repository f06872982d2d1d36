/*
 * Binds an AvatarViewModel to a layout with a RecyclerView list and a progress bar, and observes
 * two LiveData values independently. Bits in mDirtyFlags are 0x1 for a list change, 0x2 for a
 * loading change, 0x4 for a new view model and 0x8 for full invalidation. executeBindings uses
 * masks so that each LiveData is re-read, and its view updated, only when its own bit, the
 * view-model bit or the invalidation bit is set. The list comes from getAvatarsMediator and goes
 * to ViewHelpers.setItemsAndScroll; the loading flag comes from getProgressBar().getLoading() and
 * goes to ViewHelpers.setVisibleOrGone.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrirel.domain.widget.WilliToolbar;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.res.BR;
import app.res.ResourceIds;
import app.progress.ProgressBarHandler;
import app.userprofile.AvatarViewModel;

import java.util.List;

public class ListAndFlagBinding extends ListAndFlagBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2, the recycler list and the progress bar, have no entry; the ids here fill
     * slots 3 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.imageIcon, 3);
        sViewsWithIds.put(ResourceIds.toolbar, 4);
        sViewsWithIds.put(ResourceIds.labelField, 5);
        sViewsWithIds.put(ResourceIds.layoutField, 6);
        sViewsWithIds.put(ResourceIds.inputField, 7);
        sViewsWithIds.put(ResourceIds.dividerBottom, 8);
        sViewsWithIds.put(ResourceIds.actionButton, 9);
    }

    private final ConstraintLayout mRootView;
    /**
     * The initial -1 is overwritten with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ListAndFlagBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, the list, the progress bar and the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListAndFlagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the item list and 1 for the loading flag. These numbers must
        // match the cases in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
                , (TextInputEditText) bindings[7]
                , (View) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (ContentLoadingProgressBar) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (MaterialButton) bindings[9]
                , (RecyclerView) bindings[1]
                , (TextInputLayout) bindings[6]
                , (WilliToolbar) bindings[4]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.progressBar.setTag(null);
        // Both bound views lose their tags along with the root.
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies both the 0xd and 0xe masks, so a full invalidation refreshes the
            // list and the progress bar.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AvatarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AvatarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in both masks, so a new view model re-reads both LiveData chains.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slot ids used with updateLiveDataRegistration: 0 is the list and 1
        // the loading flag.
        switch (localFieldId) {
            case 0:
                return onChangeItemList((MediatorLiveData<List<ListItem>>) object, fieldId);
            case 1:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemList(MediatorLiveData<List<ListItem>> ItemList, int fieldId) {
        // A list emission sets only 0x1, so the next pass re-reads the list but skips the
        // progress-bar chain.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 falls only in the 0xe mask, so the list is left untouched.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvatarViewModel viewModel = this.viewModel;
        List<ListItem> ViewModelItemList = null;
        ProgressBarHandler ViewModelLoadingState = null;
        Boolean ViewModelLoadingGetValue = null;

        // Masks: 0xd = 0x8|0x4|0x1 and 0xe = 0x8|0x4|0x2. Example: a loading update leaves
        // dirtyFlags = 0x2; 0x2 & 0xd is 0, so the list is neither re-read nor re-registered,
        // while 0x2 & 0xe is 2, so the loading chain runs.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                LiveData<List<ListItem>> ViewModelItems = null;
                if (viewModel != null) {
                    // read viewModel.getAvatarsMediator()
                    ViewModelItems = viewModel.getAvatarsMediator();
                }
                // With no view model this passes null and drops the observer on slot 0.
                updateLiveDataRegistration(0, ViewModelItems);


                if (ViewModelItems != null) {
                    // read viewModel.getAvatarsMediator().getValue()
                    ViewModelItemList = ViewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgressBar()
                    ViewModelLoadingState = viewModel.getProgressBar();
                }

                LiveData<Boolean> ViewModelLoading = null;
                if (ViewModelLoadingState != null) {
                    // read viewModel.getProgressBar().getLoading()
                    ViewModelLoading = ViewModelLoadingState.getLoading();
                }
                // Re-points slot 1 at the current loading LiveData, or clears it when the handler
                // or view model is missing.
                updateLiveDataRegistration(1, ViewModelLoading);


                if (ViewModelLoading != null) {
                    // read viewModel.getProgressBar().getLoading().getValue()
                    ViewModelLoadingGetValue = ViewModelLoading.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so the view only receives a value that was just
        // read, never the null left by a skipped read.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewHelpers.setVisibleOrGone(this.progressBar, ViewModelLoadingGetValue, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list is passed even when null (no view model, or no emission yet); the three
            // remaining arguments are null here.
            ViewHelpers.setItemsAndScroll(this.recyclerList, ViewModelItemList, null, null, null);
        }
    }
}
