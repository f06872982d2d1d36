/*
 * Binds the best-four end-of-list row, whose model is kept but never read. setVariable takes the
 * item under either id and stores it. invalidateAll marks bit 0x2 and requests a rebind, and
 * executeBindings only clears the flags.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.BestFourEndListView;
import app.res.BR;

/**
 * Binding of item_dailyprediction_best_4_end_list. The layout has no binding expressions: the row only takes its item.
 */
public class ItemDailypredictionBest4EndListBinding extends ViewDataBinding {

    /**
     * viewModel is written by setViewModel and read nowhere in this class. mDirtyFlags starts with
     * every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private BestFourEndListView viewModel;    private long mDirtyFlags = -1L;

    public ItemDailypredictionBest4EndListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemDailypredictionBest4EndListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, as nothing in the row is watched.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both the item id and the viewModel id lead to the same setter. Any other id returns
        // false.
        if (BR.item == variableId || BR.viewModel == variableId) {
            setViewModel((BestFourEndListView) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model without marking a dirty bit or requesting a rebind, since no view reads it.
     */
    public void setViewModel(BestFourEndListView viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags so that hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
