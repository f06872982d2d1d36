/*
 * Binds a bracket row of four connector views around an included match layout to a
 * ScoreCompetitionMatchBracketRecyclableView. setViewModel marks bit 1 and requests a rebind.
 * executeBindings reads the match, three visibility flags and a bottom offset, applies the offset
 * as the alpha of all four views, toggles their visibility and forwards the match to the included
 * binding. The included binding is registered as contained, is invalidated with this one and runs
 * on every pass, and its pending state counts toward hasPendingBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.MatchUiModel;

import app.binding.ViewHelpers;
import res.BindingIds;
import scorelayouts.LayoutIds;
import app.ui.score.ScoreCompetitionMatchBracketRecyclableView;

public class MultiViewMatchBinding extends MultiViewBindingBase {

    @NonNull
    private final ConstraintLayout rootLayout;

    public MultiViewMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: root 0, end view 1, bottom view 2, top view 3, middle view 4 and
        // the included match binding 5.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private MultiViewMatchBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // Slots are passed in the base constructor's order, not slot order, so topView comes from
        // slot 3 and endView from slot 1.
        super(bindingComponent, root, 1,
                (View) bindings[3],
                (MatchItemBinding) bindings[5], (View) bindings[2],
                (View) bindings[4], (View) bindings[1]);
        topView.setTag(null);
        setContainedBinding(matchInclude);
        bottomView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        middleView.setTag(null);
        endView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BindingIds.item == variableId) {
            setViewModel((ScoreCompetitionMatchBracketRecyclableView) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScoreCompetitionMatchBracketRecyclableView internalModel) {
        viewModel = internalModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ScoreCompetitionMatchBracketRecyclableView model = viewModel;

        // Bits 1 and 2 drive the view updates; bit 0 alone, set by onChangeMatch, skips them, but
        // the included binding still runs below.
        long mask = dirtyFlags & 6;

        float alpha = 0;
        boolean showBracket = false;
        boolean showBracketConnector = false;
        MatchUiModel viewModelMatch = null;
        boolean showBracketStart = false;

        if ((dirtyFlags & 6) != 0) {
            Float bracketOffsetBottom = null;

            if (model != null) {
                viewModelMatch = model.getMatch();

                showBracket = model.getShowBracket();
                showBracketStart = model.getShowBracketStart();

                bracketOffsetBottom = model.getBracketOffsetBottom();
                showBracketConnector = model.getShowBracketConnector();
            }
            // safeUnbox turns a null offset, including the null-model case, into 0, so the views
            // get alpha 0; an offset of 0.5 gives alpha 0.5 on all four views.
            alpha = ViewDataBinding.safeUnbox(bracketOffsetBottom);
        }

        if (mask != 0) {
            // View.setAlpha exists from API level 11, so older builds skip only the alpha step.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                topView.setAlpha(alpha);
                bottomView.setAlpha(alpha);
                middleView.setAlpha(alpha);
                endView.setAlpha(alpha);
            }

            // topView and middleView both take showBracketStart, so they are always shown or
            // hidden together.
            ViewHelpers.setVisibleOrGone(topView, showBracketStart, null);
            matchInclude.setModel(viewModelMatch);
            ViewHelpers.setVisibleOrGone(bottomView, showBracket, null);
            ViewHelpers.setVisibleOrGone(middleView, showBracketStart, null);
            ViewHelpers.setVisibleOrGone(endView, showBracketConnector, null);
        }

        // Sits outside the mask check, so the included binding executes its pending work even when
        // this binding's own bits are clear.
        ViewDataBinding.executeBindingsOn(matchInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        matchInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMatch((MatchItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMatch(MatchItemBinding MatchItemBinding, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (matchInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // bit 0: included match binding changed, bit 1: model changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(6);
        // Root view index 0 contains the one included match layout, whose binding lands in slot 5.
        sIncludes.setIncludes(0, new String[] { "_match" }, new int[] { 5 }, new int[] { LayoutIds.match });
        sViewsWithIds = null;
    }
}
