/*
 * Binds a ConstraintLayout root that includes a match layout to a
 * ScoreCompetitionMatchRecyclableView. setViewModel marks bit 1 and requests a rebind.
 * executeBindings then passes the model's match to the included MatchItemBinding and runs that
 * binding's own pending work. invalidateAll and hasPendingBindings also reach into the included
 * binding, so the pair is refreshed and reported as one unit.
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

import res.BindingIds;
import scorelayouts.LayoutIds;
import app.ui.score.ScoreCompetitionMatchRecyclableView;

public class MatchItemBinding2 extends MatchBindingBase {

    @NonNull
    private final ConstraintLayout rootLayout;

    public MatchItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at 0 and the included match binding at 1, as sIncludes
        // describes.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    private MatchItemBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // One local field id is declared, for the included binding, which onFieldChange handles as
        // id 0.
        super(bindingComponent, root, 1,
                (MatchItemBinding) bindings[1]
        );
        // Makes the included binding forward its rebind requests to this binding, so its refresh
        // runs inside this binding's pass.
        setContainedBinding(this.matchInclude);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BindingIds.item == variableId) {
            setViewModel((ScoreCompetitionMatchRecyclableView) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScoreCompetitionMatchRecyclableView internalModel) {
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
        ScoreCompetitionMatchRecyclableView model = viewModel;
        MatchUiModel viewModelMatch = null;
        // Bits 1 and 2 trigger setModel on the included binding, but bit 0 alone, set by
        // onChangeMatch, skips it. For example, flags 0x1 give mask 0, while 0x2 or 0x4 give a
        // nonzero mask.
        long mask = dirtyFlags & 6;
        if ((dirtyFlags & 6) != 0) {
            if (model != null) {
                viewModelMatch = model.getMatch();
            }
        }
        if (mask != 0) {
            matchInclude.setModel(viewModelMatch);
        }
        // Sits outside the mask check, so the included binding executes its own pending work on
        // every pass, even when this binding's bits are clear.
        ViewDataBinding.executeBindingsOn(matchInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes a full refresh cover both layouts.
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
        // Only a change reported for BindingIds.all counts; any other field id returns false and
        // leaves the flags unchanged.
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
        sIncludes = new IncludedLayouts(2);
        // Root view index 0 contains one included layout, the match layout, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[] { "_match" }, new int[] { 1 }, new int[] { LayoutIds.match });
        sViewsWithIds = null;
    }
}
