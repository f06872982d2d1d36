/*
 * Binds one daily prediction outcome to a row of three radio buttons with matching animations.
 * setMatch stores the model and marks it dirty. executeBindings reads the home, away and draw
 * flags, the points text and an outcome label, and each flag both checks its radio button and
 * drives its animation's visibility; for example, a true isHome checks homeRadio and passes true
 * for homeAnimation. The outcome label becomes the root layout's content description.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.CompoundButtonAdapters;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.model2.DailyPredictionGuessOutcomeRecyclableView;
import res.BR;
import res.ViewIds;

public class MatchSelectionBindingImpl extends MatchSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id instead of by tag: the
        // shaped image goes into slot 8 and the radio group into slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image, 8);
        sViewsWithIds.put(ViewIds.resultGroup, 9);
    }
    /**
     * Root ConstraintLayout from slot 0, kept privately so executeBindings can set its content
     * description.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MatchSelectionBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Ten slots: 0 is the root, 1 to 3 the radio buttons, 4 to 6 the animations, 7 the status
        // text, and 8 and 9 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MatchSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs between the groups: the away radio is slot 3 and the draw radio slot
        // 2, while the away animation is slot 6 and the draw animation slot 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[9]
        );
        // Tags are cleared only on the views located by tag; the shaped image and the radio group
        // are not touched here.
        this.homeAnimation.setTag(null);
        this.awayAnimation.setTag(null);
        this.drawAnimation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.homeRadio.setTag(null);
        this.awayRadio.setTag(null);
        this.drawRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which is still inside the 0x3 mask and so
                // forces every view to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Both ids reach setMatch; any other id returns false and changes nothing.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setMatch((DailyPredictionGuessOutcomeRecyclableView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and ORs in bit 0x1; the view updates wait for executeBindings.
     */
    public void setMatch(DailyPredictionGuessOutcomeRecyclableView Match) {
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, so a setMatch during this pass schedules its own
        // later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.isDraw()
        boolean viewModelDraw = false;
        // viewModel.isAway()
        boolean viewModelAway = false;
        // viewModel.getPointsText()
        String viewModelPointsText = null;
        // viewModel.getOutcomeLabel(getRoot().getContext())
        String viewModelOutcomeLabelGetRootGetContext = null;
        // viewModel
        DailyPredictionGuessOutcomeRecyclableView Match = mMatch;
        // viewModel.isHome()
        boolean viewModelHome = false;



        // A null model leaves all three flags false and both strings null. Every radio is then set
        // unchecked, every animation gets false, and the status text and content description
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                // getOutcomeLabel needs a Context, taken here from this binding's root view.
                if (Match != null) {
                    // read viewModel.draw
                    viewModelDraw = Match.isDraw();
                    // read viewModel.away
                    viewModelAway = Match.isAway();
                    // read viewModel.pointsText
                    viewModelPointsText = Match.getPointsText();
                    // read viewModel.home
                    viewModelHome = Match.isHome();
                    // read viewModel.getOutcomeLabel(getRoot().getContext())
                    viewModelOutcomeLabelGetRootGetContext = Match.getOutcomeLabel(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One flag drives both an animation's visibility and its radio's checked state, which
            // keeps the two in step.
            ViewHelpers.setVisibleOrGone(this.homeAnimation, viewModelHome, null);
            ViewHelpers.setVisibleOrGone(this.awayAnimation, viewModelAway, null);
            ViewHelpers.setVisibleOrGone(this.drawAnimation, viewModelDraw, null);
            TextBindingAdapter.setText(this.statusText, viewModelPointsText);
            CompoundButtonAdapters.setChecked(this.homeRadio, viewModelHome);
            CompoundButtonAdapters.setChecked(this.awayRadio, viewModelAway);
            CompoundButtonAdapters.setChecked(this.drawRadio, viewModelDraw);
            // The content description is applied only when getBuildSdkInt() is at least 4;
            // otherwise the root keeps whatever description it had.
            if(getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(viewModelOutcomeLabelGetRootGetContext);
            }
        }
    }
}
