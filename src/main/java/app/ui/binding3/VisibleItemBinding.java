/*
 * setModel stores a DividerMatchDetailSoccerPlayerRecyclableView, marks bit 0 and requests a
 * rebind. executeBindings then reads getShowLine and passes it to ViewHelpers.setVisibleOrGone for
 * the line view. invalidateAll sets bit 1 for a full pass, and both bits lead to the same update.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.BindingIds;
import app.ui.score.DividerMatchDetailSoccerPlayerRecyclableView;
import app.binding.ViewHelpers;

/**
 * Binding that shows or hides a line view depending on its model.
 */
public class VisibleItemBinding extends VisibilityBindingBase {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View lineView;

    public VisibleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the ConstraintLayout root at 0 and the line view at 1.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    private VisibleItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        lineView = (View) bindings[1];
        lineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BindingIds.item == variableId) {
            setModel((DividerMatchDetailSoccerPlayerRecyclableView) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setModel(@Nullable DividerMatchDetailSoccerPlayerRecyclableView internalModel) {
        viewModel = internalModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen in one locked step, so a setModel during the pass sets
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DividerMatchDetailSoccerPlayerRecyclableView model = viewModel;
        // Flags 0x1 after setModel or 0x2 after invalidateAll give a nonzero mask and update the
        // line; a clear flag word leaves it untouched.
        long mask = dirtyFlags & 3;
        boolean m_showLine = false;
        if ((dirtyFlags & 3) != 0) {
            // A null model keeps m_showLine false, so the line view gets the false case of
            // setVisibleOrGone.
            if (model != null) {
                m_showLine = model.getShowLine();
            }
        }
        if (mask != 0) {
            ViewHelpers.setVisibleOrGone(lineView, m_showLine, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 from the field initializer; because the constructor calls this, a
            // new binding starts with bit 1 pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
}
