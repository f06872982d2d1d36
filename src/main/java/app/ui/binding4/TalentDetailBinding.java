/*
 * Binds an UnlockPlayerViewModel to the talent detail screen. The talent's name goes to titleText,
 * a header model goes to the included header binding, and the loading bar is shown or hidden from
 * a LiveData taken from the model's progress bar handler. Changes arrive as dirty bits.
 * executeBindings reads the model, re-registers the loading LiveData so its later values set bit
 * 2, pushes values to the views and finally runs the header binding's pending work. Invalidation,
 * pending checks and the lifecycle owner are all passed on to the header binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.lanrirel.domain.data.local.model.Talent;

import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.core.BR;
import app.core.ViewIds;
import app.databinding.ToolbarBaseBinding;
import app.header.LayoutIds;
import app.loading.ProgressBarHandler;
import app.toolbar.HeaderUiModel;
import ui.player.UnlockPlayerViewModel;

public class TalentDetailBinding extends TalentBaseBinding {
    /**
     * Eleven slots; the include table puts the header layout's binding, included under the root at
     * slot 0, into slot 3.
     */
    private static final IncludedLayouts includeBinding = new IncludedLayouts(11);
    private static final SparseIntArray viewIdMap;
    private long mDirtyFlags = -1;

    static {
        includeBinding.setIncludes(0, new String[]{"_header"}, new int[]{3}, new int[]{LayoutIds.header});
        viewIdMap = new SparseIntArray();
        // Slots 4 to 10 are found by id. Slots 0 to 2, which are motionRoot, titleText and
        // loadingBar, come from layout tags, and the constructor clears those tags.
        viewIdMap.put(ViewIds.coverImage, 4);
        viewIdMap.put(ViewIds.spacer, 5);
        viewIdMap.put(ViewIds.scrollContainer, 6);
        viewIdMap.put(ViewIds.nameText, 7);
        viewIdMap.put(ViewIds.avatarImage, 8);
        viewIdMap.put(ViewIds.rootView, 9);
        viewIdMap.put(ViewIds.actionButton, 10);
    }

    public TalentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includeBinding, viewIdMap));
    }

    private TalentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two slots that onFieldChange handles: 0 for the
        // header binding and 1 for the loading LiveData.
        super(bindingComponent, root, 2, (View) bindings[9], (ToolbarBaseBinding) bindings[3], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[7], (MotionLayout) bindings[0], (ContentLoadingProgressBar) bindings[2], (AppCompatImageView) bindings[4], (NestedScrollView) bindings[6], (MaterialButton) bindings[10], (Space) bindings[5], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.headerBinding);
        this.motionRoot.setTag(null);
        this.loadingBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidating the header too makes a full rebind refresh both layouts.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Header work alone also counts as pending, since executeBindings ends by running it.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ToolbarBaseBinding) object, fieldId);
            case 1:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHeaderChanged(ToolbarBaseBinding Header, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit; a single-property change returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((UnlockPlayerViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(UnlockPlayerViewModel ViewModel) {
        this.talentViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Dirty bits: 1 header binding, 2 loading LiveData, 4 view model, 8 invalidate all
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        HeaderUiModel headerUiModel = null;
        String playerName = null;
        Boolean loadingGet = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UnlockPlayerViewModel ViewModel = this.talentViewModel;
        // Mask 14 is bits 2, 4 and 8, and mask 12 is bits 4 and 8. For example, a loading change
        // alone gives 14 & 2 = 2 but 12 & 2 = 0, so only the loading bar is updated and the name
        // and header are left as they are.
        if ((14 & dirtyFlags) != 0) {
            if ((12 & dirtyFlags) != 0) {
                Talent talent = null;
                if (ViewModel != null) {
                    talent = ViewModel.getTalent();
                    headerUiModel = ViewModel.getHeaderState();
                }
                if (talent != null) {
                    playerName = talent.getName();
                }
            }
            ProgressBarHandler progressBar = null;
            if (ViewModel != null) {
                progressBar = ViewModel.getProgressBar();
            }
            LiveData<Boolean> loading = null;
            if (progressBar != null) {
                loading = progressBar.getLoading();
            }
            // Registering on every such pass follows the model's current LiveData; passing null
            // drops the earlier registration.
            updateLiveDataRegistration(1, loading);
            if (loading != null) {
                loadingGet = loading.getValue();
            }
        }
        if ((12 & dirtyFlags) != 0) {
            this.headerBinding.setViewModel(headerUiModel);
            TextBindingAdapter.setText(this.titleText, playerName);
        }
        if ((14 & dirtyFlags) != 0) {
            ViewHelpers.setVisibleOrGone(this.loadingBar, loadingGet, null);
        }
        // Runs on every pass. Bit 1, set when the header changes, is in neither mask, so this call
        // is all that a header-only change leads to.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
