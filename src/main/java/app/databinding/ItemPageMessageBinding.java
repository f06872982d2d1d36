/*
 * Gives typed access to a page message row: its constraint root, image and text, found once when
 * the binding is built. No variables exist, so setVariable always refuses. A rebind only swaps the
 * dirty flags for zero; the views keep whatever values their holder sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.willy.R;

/** The binding of item_page_message: a message row of a page (image and text). */
public class ItemPageMessageBinding extends ViewDataBinding {

    /**
     * The image and text ids go to slots 1 and 2; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pageMessageImage, 1);
        sViewsWithIds.put(R.id.pageMessageText, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final androidx.appcompat.widget.AppCompatTextView text;
    private long mDirtyFlags = -1L;

    public ItemPageMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 3 slots and passes the result on, so the private constructor can
        // fill its final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPageMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.image = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.text = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // The layout's tag on the root is cleared before setRootTag records this binding there.
        root.setTag(null);
        setRootTag(root);
        // Marks 0x2 and schedules a rebind, so hasPendingBindings is true until it runs.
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound expressions; the swap only clears the pending state.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
