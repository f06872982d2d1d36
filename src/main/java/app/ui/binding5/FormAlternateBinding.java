/*
 * Binds a three-field password form layout to an EditPasswordViewModel, where only the progress
 * bar's visibility depends on the model. The constructor passes the inflated views to
 * FormBaseBinding and flags a full invalidation. setViewModel (bit 0x2) and emissions of the
 * loading LiveData (bit 0x1) mark the binding dirty and request a rebind. executeBindings then
 * reads viewModel.getProgressBar().getLoading(), re-registers its observer there and forwards the
 * current Boolean to ViewHelpers.setVisibleOrGone.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrirel.domain.widget.WilliToolbar;

import app.binding.ViewHelpers;
import app.res.BR;
import app.res.ResourceIds;
import app.progress.ProgressBarHandler;
import app.userprofile.EditPasswordViewModel;

public class FormAlternateBinding extends FormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices for the views found by id; slot 0 (root) and slot 1 (progress bar) are filled
     * without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.imageIcon, 2);
        sViewsWithIds.put(ResourceIds.toolbar, 3);
        sViewsWithIds.put(ResourceIds.passwordLabelThird, 4);
        sViewsWithIds.put(ResourceIds.passwordLayoutThird, 5);
        sViewsWithIds.put(ResourceIds.passwordInputThird, 6);
        sViewsWithIds.put(ResourceIds.passwordLabelFirst, 7);
        sViewsWithIds.put(ResourceIds.passwordLayoutFirst, 8);
        sViewsWithIds.put(ResourceIds.passwordInputFirst, 9);
        sViewsWithIds.put(ResourceIds.passwordLabelSecond, 10);
        sViewsWithIds.put(ResourceIds.passwordLayoutSecond, 11);
        sViewsWithIds.put(ResourceIds.passwordInputSecond, 12);
        sViewsWithIds.put(ResourceIds.dividerTop, 13);
        sViewsWithIds.put(ResourceIds.dividerBottom, 14);
        sViewsWithIds.put(ResourceIds.actionButton, 15);
    }

    private final ConstraintLayout mRootView;
    /**
     * The -1 never survives construction: invalidateAll overwrites it with 0x4 after the field
     * initializer has run.
     */
    private long mDirtyFlags = -1;

    public FormAlternateBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover the root, the progress bar and the fourteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FormAlternateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the loading LiveData. The argument order follows
        // FormBaseBinding's constructor; for example bindings[9] (passwordInputFirst) becomes
        // inputFirst and bindings[4] (passwordLabelThird) becomes labelThird.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[6]
                , (View) bindings[13]
                , (View) bindings[14]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[4]
                , (ContentLoadingProgressBar) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (MaterialButton) bindings[15]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[5]
                , (WilliToolbar) bindings[3]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Clears the tags on the root and the bound progress bar so no binding marker stays on the
        // views.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Triggers the first bind, which passes null to the progress bar when no view model is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, since 0x4 satisfies the 0x7 mask on its own.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit means a rebind is still due; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass read the loading chain from the new model rather than
            // the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered, so no other localFieldId can reach this switch with a
                // meaning.
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // LiveData updates arrive as BR._all; they set bit 0x1, and returning true schedules a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-reset under the lock keeps changes flagged during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditPasswordViewModel viewModel = this.viewModel;
        ProgressBarHandler ViewModelLoadingState = null;
        Boolean ViewModelLoadingGetValue = null;

        // 0x7 covers all three bits, so any change re-reads the whole getProgressBar chain.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getProgressBar()
                ViewModelLoadingState = viewModel.getProgressBar();
            }

            LiveData<Boolean> ViewModelLoading = null;
            if (ViewModelLoadingState != null) {
                // read viewModel.getProgressBar().getLoading()
                ViewModelLoading = ViewModelLoadingState.getLoading();
            }
            // A null argument removes the old observer, so a previous LiveData can no longer mark
            // this binding dirty.
            updateLiveDataRegistration(0, ViewModelLoading);


            if (ViewModelLoading != null) {
                // read viewModel.getProgressBar().getLoading().getValue()
                ViewModelLoadingGetValue = ViewModelLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewHelpers.setVisibleOrGone(this.progressBar, ViewModelLoadingGetValue, null);
        }
    }
}
