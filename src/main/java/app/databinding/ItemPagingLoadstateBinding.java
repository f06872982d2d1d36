/*
 * Gives typed access to the progress bar of a paging load-state row. Unlike the other row
 * bindings, it keeps no dirty state. invalidateAll schedules nothing, hasPendingBindings is always
 * false and executeBindings is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.willy.R;

/** The binding of item_paging_loadstate: the paging footer/header row with its spinner. */
public class ItemPagingLoadstateBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public final ProgressBar progressBar;

    public ItemPagingLoadstateBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested: the root in slot 0 and the progress bar in slot 1, placed
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemPagingLoadstateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Binds an inflated item_paging_loadstate. */
    public static ItemPagingLoadstateBinding bind(View view) {
        // No DataBindingComponent is given; the row binds no expressions that could use one.
        return new ItemPagingLoadstateBinding(null, view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
