/*
 * Binds a DrariDorParentViewModel to a step selector: two StepButton views driven by a LiveData of
 * StepButtonsModel, and a progress bar driven by a loading LiveData reached through the model's
 * progress bar handler. Each source has its own dirty bit (0x1 loading, 0x2 step state, 0x4 new
 * model, 0x8 full rebind). executeBindings uses the masks 0xe and 0xd so that each LiveData
 * emission refreshes only the views that depend on it. The two LiveData objects occupy
 * registration slots 0 and 1, matching the local field count of 2 given to the base constructor.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrirel.domain.widget.StepButton;
import com.lanrirel.domain.widget.StepState;

import app.prediction.ui.StepButtonsModel;
import app.predictions.legend.DrariDorParentViewModel;
import app.binding.ViewHelpers;
import progress.ProgressBarHandler;
import resources.BR;
import resources.ViewIds;

/**
 * Observes two holders from DrariDorParentViewModel, for loading and step state, in
 * addition to the view model itself.
 */
public class StepSelectorBinding extends StepSelectorBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Four views located by id only, at slots 4 to 7; executeBindings writes none of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.pager, 4);
        sViewsWithIds.put(ViewIds.backButton, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
        sViewsWithIds.put(ViewIds.titleText, 7);

    }

    private final ConstraintLayout rootView;
    private long mDirtyFlags = -1L;

    public StepSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0, the bound views at 1 to 3 and the id-only views at 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StepSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                    , (AppCompatImageButton) bindings[5]
                    , (View) bindings[6]
                    , (StepButton) bindings[2]
                    , (StepButton) bindings[1]
                    , (ContentLoadingProgressBar) bindings[3]
                    , (AppCompatTextView) bindings[7]
                    , (ViewPager2) bindings[4]
                );

        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Clears the tags that mapBindings used to find the bound views.
        this.firstStep.setTag(null);
        this.secondStep.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData and slot 1 is the step state LiveData, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onStepStateChanged((LiveData<StepButtonsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveData, int variableId) {
        // Only a BR._all change (a LiveData update) marks the binding dirty. Other property ids return false and
        // leave the flags alone.
        if (variableId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStepStateChanged(LiveData<StepButtonsModel> viewModelPredictionStateValue, int variableId) {
        // Follows the same rule as onLoadingChanged, but for bit 0x2.
        if (variableId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only parentViewModel is accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (BR.parentViewModel == variableId) {
            setViewModel((DrariDorParentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DrariDorParentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xe and 0xd, so a new model re-reads both LiveData sources and
            // refreshes the buttons and the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.parentViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so an emission during binding sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<StepButtonsModel> viewModelPredictionState = null;
        ProgressBarHandler viewModelGetProgressBarHandler = null;
        LiveData<Boolean> viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveData = null;
        StepState stepModelNextStepState = null;
        StepState stepModelPreviousStepState = null;
        Boolean viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveDataValue = null;
        StepButtonsModel stepModel = null;
        DrariDorParentViewModel viewModel = this.viewModel;
        boolean stepModelPreviousStepEnabled = false;
        boolean stepModelNextStepEnabled = false;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is 0x2 | 0x4 | 0x8: a step state emission, a new model or a full rebind. For
            // example, a loading emission alone gives flags 0x1, and 0x1 & 0xe is 0, so the step
            // LiveData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelPredictionState = viewModel.getPredictionState();
                }
                // Registering on every qualifying pass makes slot 1 follow whatever LiveData the
                // current model returns; a null unregisters the previous one.
                updateLiveDataRegistration(1, viewModelPredictionState);


                if (viewModelPredictionState != null) {
                    stepModel = viewModelPredictionState.getValue();
                }
                // When there is no model or the LiveData holds no value yet, both buttons are
                // disabled and receive null states.
                if (stepModel != null) {
                    stepModelNextStepState = stepModel.getNextStepState();
                    stepModelPreviousStepEnabled = stepModel.getPreviousStepEnabled();
                    stepModelPreviousStepState = stepModel.getPreviousStepState();
                    stepModelNextStepEnabled = stepModel.getNextStepEnabled();
                }
            }
            // 0xd is 0x1 | 0x4 | 0x8. For example, flags 0x2 from a step emission give 0x2 & 0xd =
            // 0, so the progress bar is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelGetProgressBarHandler = viewModel.getProgressBar();
                }


                if (viewModelGetProgressBarHandler != null) {
                    viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveData = viewModelGetProgressBarHandler.getLoading();
                }
                // Slot 0 follows the current handler's loading LiveData in the same way as slot 1
                // above.
                updateLiveDataRegistration(0, viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveData);


                if (viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveData != null) {
                    viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveDataValue = viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // firstStep takes the next-step values and secondStep takes the previous-step values.
            this.firstStep.setEnabled(stepModelNextStepEnabled);
            this.firstStep.setStep(stepModelNextStepState);
            this.secondStep.setEnabled(stepModelPreviousStepEnabled);
            this.secondStep.setStep(stepModelPreviousStepState);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The Boolean may be null when the model, handler or LiveData is missing or holds no
            // value; it is passed on unchanged.
            ViewHelpers.setVisibleOrGone(this.progressBar, viewModelPredictionStateGetProgressBarHandlerGetLoadingLiveDataValue, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone matches both 0xe and 0xd, so every bound view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
