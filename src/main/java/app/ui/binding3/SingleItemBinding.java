/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, extending
 * ContentBindingBase. setVariable routes the item id to setModel, which writes the model to the
 * inherited contentBinding field and leaves the dirty flags and rebind scheduling untouched.
 * executeBindings only clears the flags, so each pass just ends the pending state that
 * hasPendingBindings reports. invalidateAll sets bit 1 and requests a pass.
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
import app.ui.score.DividerBracketChildsRecyclableView;

/**
 * Binding for the single item layout; the model is stored but not bound to any view.
 */
public class SingleItemBinding extends ContentBindingBase {

    @NonNull
    private final ConstraintLayout rootLayout;

    public SingleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, the root; with no includes or id table, nothing else is located.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private SingleItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings
    ) {
        // Zero local field ids are declared, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BindingIds.item == variableId) {
            // A value of another type throws ClassCastException here, before any assignment.
            setModel((DividerBracketChildsRecyclableView) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setModel(@Nullable DividerBracketChildsRecyclableView internalModel) {
        contentBinding = internalModel;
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
            // Replaces the -1 from the field initializer with bit 1; the constructor calls this
            // after field initializers have run.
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
