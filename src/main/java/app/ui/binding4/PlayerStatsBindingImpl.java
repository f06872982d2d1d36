/*
 * Binds a DailyPredictionGuessResult to a card showing first-half and second-half points, three
 * titles and a stripes image that may be shown. setStats marks the model dirty, and
 * executeBindings reads eight values from the model and writes them out. passLabel and passDivider
 * follow the first-half points and animation flag, shotLabel and shotDivider the second-half ones,
 * and the three title labels get plain text. The pickers and the avatar are only located by id and
 * receive no bound values.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.model2.DailyPredictionGuessResult;
import res.BR;
import res.ViewIds;

public class PlayerStatsBindingImpl extends PlayerStatsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five id-only views go to slots 9 to 13: the avatar image to 9, the dribble picker to 10,
        // the pass picker to 11, the tackle picker to 12 and the shot picker to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image, 9);
        sViewsWithIds.put(ViewIds.dribblePicker, 10);
        sViewsWithIds.put(ViewIds.passPicker, 11);
        sViewsWithIds.put(ViewIds.tacklePicker, 12);
        sViewsWithIds.put(ViewIds.shotPicker, 13);
    }
    /**
     * The root layout (slot 0) and the stripes image (slot 2) have bindings but no public field,
     * so they are kept privately here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView iconImage;

    private long mDirtyFlags = -1L;

    public PlayerStatsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Fourteen slots: 0 to 8 come from tagged views and 9 to 13 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PlayerStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanrirel.domain.widget.WilliNumberPicker) bindings[11]
            , (com.lanrirel.domain.widget.WilliNumberPicker) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.lanrirel.domain.widget.WilliNumberPicker) bindings[10]
            , (com.lanrirel.domain.widget.WilliNumberPicker) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);
        // Only tag-located views are cleared; the pickers and the avatar found by id are skipped.
        this.passLabel.setTag(null);
        this.passDivider.setTag(null);
        this.shotLabel.setTag(null);
        this.shotDivider.setTag(null);
        this.dribbleLabel.setTag(null);
        this.tackleLabel.setTag(null);
        this.nameLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 so the next executeBindings passes the 0x3 test and rewrites every
                // label and animation.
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
        // Both ids are routed to setStats; an unknown id returns false without touching mStats.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setStats((DailyPredictionGuessResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, ORs in bit 0x1 and requests a rebind; the animations start only when
     * executeBindings hands the flags to the helpers.
     */
    public void setStats(DailyPredictionGuessResult Stats) {
        this.mStats = Stats;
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
        synchronized(this) {
            // Copies and clears the flags together under the lock, so a setStats made during the
            // bind is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        DailyPredictionGuessResult Stats = mStats;
        // viewModel.getSecondHalfTitle()
        String viewModelSecondHalfTitle = null;
        // viewModel.getTitle()
        String viewModelTitle = null;
        // viewModel.getShowRadialStripes()
        boolean viewModelShowRadialStripes = false;
        // viewModel.getPointsGuessSecondTime()
        float viewModelPointsGuessSecondTime = 0f;
        // viewModel.getAnimateGuessFirstTimePoints()
        boolean viewModelAnimateGuessFirstTimePoints = false;
        // viewModel.getAnimateGuessSecondTimePoints()
        boolean viewModelAnimateGuessSecondTimePoints = false;
        // viewModel.getFirstHalfTitle()
        String viewModelFirstHalfTitle = null;
        // viewModel.getPointsGuessFirstTime()
        float viewModelPointsGuessFirstTime = 0f;



        // With a null model, both point values stay 0f and both animate flags stay false.
        // setPointText then gets 0f without animation, and both dividers are passed false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Stats != null) {
                    // read viewModel.secondHalfTitle
                    viewModelSecondHalfTitle = Stats.getSecondHalfTitle();
                    // read viewModel.title
                    viewModelTitle = Stats.getTitle();
                    // read viewModel.showRadialStripes
                    viewModelShowRadialStripes = Stats.getShowRadialStripes();
                    // read viewModel.pointsGuessSecondTime
                    viewModelPointsGuessSecondTime = Stats.getPointsGuessSecondTime();
                    // read viewModel.animateGuessFirstTimePoints
                    viewModelAnimateGuessFirstTimePoints = Stats.getAnimateGuessFirstTimePoints();
                    // read viewModel.animateGuessSecondTimePoints
                    viewModelAnimateGuessSecondTimePoints = Stats.getAnimateGuessSecondTimePoints();
                    // read viewModel.firstHalfTitle
                    viewModelFirstHalfTitle = Stats.getFirstHalfTitle();
                    // read viewModel.pointsGuessFirstTime
                    viewModelPointsGuessFirstTime = Stats.getPointsGuessFirstTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The stripes image's visibility flag is getShowRadialStripes.
            ViewHelpers.setVisibleOrGone(this.iconImage, viewModelShowRadialStripes, null);
            // Each half's label and divider share one animate flag, so they are told to animate
            // together.
            ViewHelpers.setPointText(this.passLabel, viewModelPointsGuessFirstTime, viewModelAnimateGuessFirstTimePoints);
            ViewHelpers.animateScaleFadeOut(this.passDivider, viewModelAnimateGuessFirstTimePoints);
            ViewHelpers.setPointText(this.shotLabel, viewModelPointsGuessSecondTime, viewModelAnimateGuessSecondTimePoints);
            ViewHelpers.animateScaleFadeOut(this.shotDivider, viewModelAnimateGuessSecondTimePoints);
            // dribbleLabel gets getTitle, tackleLabel getFirstHalfTitle and nameLabel
            // getSecondHalfTitle.
            TextBindingAdapter.setText(this.dribbleLabel, viewModelTitle);
            TextBindingAdapter.setText(this.tackleLabel, viewModelFirstHalfTitle);
            TextBindingAdapter.setText(this.nameLabel, viewModelSecondHalfTitle);
        }
    }
}
