/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. The constructor maps that
 * one view, clears its tag and calls invalidateAll. setVariable routes the item id to setModel,
 * which fills the inherited viewModel field without touching the dirty bits or scheduling a pass.
 * executeBindings only clears the flags, so a pass simply ends the pending state that
 * hasPendingBindings reports.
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
import app.ui.score.PageTopBracketRecyclableView;

/**
 * Binding for a single item layout; the model is stored but not bound to any view.
 */
public class BasicItemBinding extends BasicBindingBase {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings returns one slot because the layout marks one view, the root; the null include
     * and id tables mean nothing else is looked up.
     */
    public BasicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private BasicItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        // Slot 0 must be a ConstraintLayout, or the cast throws ClassCastException.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BindingIds.item, which tells the caller the variable
        // does not belong to this layout; a value of the wrong type throws on the cast.
        boolean variableSet = false;
        if (BindingIds.item == variableId) {
            setModel((PageTopBracketRecyclableView) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setModel(@Nullable PageTopBracketRecyclableView internalModel) {
        viewModel = internalModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone, replacing the -1 from the field initializer; the constructor calls
            // this after field initializers have run, so a new binding starts with bit 1 pending.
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

    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
