/*
 * Shows the menu items of an OtherOperationsViewModel in a RecyclerView. setViewModel stores the
 * model and sets a dirty bit. executeBindings then reads getMenuItems and hands the list to
 * ViewHelpers.setItemsAndScroll. An image view and a toolbar are found by id and exposed, but get
 * no values. No observer is registered, so the list is read once per pass.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.binding.ViewHelpers;
import app.userprofile.OtherOperationsViewModel;
import app.ui.BR;
import app.ui.ResourceIds;

public class ListPanelBinding extends ListPanelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to indices 2 and 3, after the root at 0 and the tagged RecyclerView at 1.
        sViewsWithIds.put(ResourceIds.imageView, 2);
        sViewsWithIds.put(ResourceIds.toolbar, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long m_DirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // With a null model this stays null, and null is what setItemsAndScroll receives.
        List itemsValue = null;

        // Snapshotting and clearing under the lock keeps a bit set during the pass for the next
        // pass.
        synchronized (this) {
            _dirtyFlags = m_DirtyFlags;
            m_DirtyFlags = 0;
        }
        OtherOperationsViewModel viewModel = mViewModel;
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            // getMenuItems returns a plain List; a later change to it shows only after a new rebind is
            // requested.
            if(viewModel != null) {
                // read viewModel.items
                itemsValue = viewModel.getMenuItems();
            }
        }
        // batch finished
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            ViewHelpers.setItemsAndScroll(
                    this.recyclerView, itemsValue, null, null, null);
        }
    }

    /**
     * Four views: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the image view and 3 the
     * toolbar.
     */
    public ListPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));  }
    private ListPanelBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.lanrirel.domain.widget.WilliToolbar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the two tagged views have their tags cleared. The image view and toolbar, found by
        // id, keep theirs.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value is replaced by the full-refresh bit.
                m_DirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (m_DirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // This panel takes its model under BR.viewModel. Any other id returns false.
            if (BR.viewModel == variableId) {
                setViewModel((OtherOperationsViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtherOperationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            m_DirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed here.
        switch (localFieldId) {
        }
        return false;
    }
}
