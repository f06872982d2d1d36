/*
 * Puts the text of a TextItem into one AppCompatTextView that is also the layout root.
 * setTitleState, or setVariable with BR.item, stores the item, sets a dirty bit and requests a
 * rebind. executeBindings then copies getText into the view through TextBindingAdapter.setText.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.TextItem;
import app.ui.BR;
import adapters.TextBindingAdapter;

public class TitleBinding extends TitleBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long m_DirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // With a null item this stays null, and null is passed to setText.
        String viewModelText = null;

        // Copying and clearing the flags under the lock means a setter that runs during the pass
        // triggers another pass rather than being lost.
        synchronized (this) {
            _dirtyFlags = m_DirtyFlags;
            m_DirtyFlags = 0;
        }
        TextItem viewModel = mViewModel;
        // Mask 0x3 takes both the item bit and the full-refresh bit.
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            if(viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
        }
        // batch finished
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelText);
        }
    }

    /**
     * One view, the root text view, is mapped into bindings slot 0.
     */
    public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));  }
    private TitleBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only BR.item is recognised. Any other id returns false, and a wrong value type fails
            // the cast.
            if (BR.item == variableId) {
                setTitleState((TextItem) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleState(@Nullable TextItem TitleState) {
        this.mViewModel = TitleState;
        synchronized(this) {
            // OR keeps a pending refresh bit while adding the item bit.
            m_DirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist (local field count 0), so changes are never handled here.
        switch (localFieldId) {
        }
        return false;
    }
}
