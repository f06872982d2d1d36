/*
 * Binds an ItemState to a list-row layout. The state's text goes into an unexposed text view, and
 * its image URL goes to a CircleImageView through ViewHelpers.loadWebImage. The row's container
 * and an icon image are exposed through the base class but get no values here. A lock-guarded
 * dirty field connects setItemState and invalidateAll to executeBindings, which rewrites both
 * views whenever any bit is set.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewHelpers;
import app.items.ItemState;
import app.ui.BR;
import app.ui.ResourceIds;
import adapters.TextBindingAdapter;

public class ItemBinding extends ItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon image has no binding expression. It is found by its id and stored at bindings
        // index 3, after the three tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iconImage, 3);
    }
    // views
    @NonNull
    private final AppCompatTextView mboundView2;

    // dirty flag
    private long m_DirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        String viewModelImageUrl = null;
        // If the model is null, both locals stay null, and null goes to the text view and to
        // loadWebImage.
        String viewModelText = null;

        // Clearing the flags under the lock before binding means a setter that runs meanwhile
        // schedules its own later pass.
        synchronized (this) {
            _dirtyFlags = m_DirtyFlags;
            m_DirtyFlags = 0;
        }
        ItemState viewModel = mViewModel;
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            if(viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
            }
        }
        // batch finished
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            TextBindingAdapter.setText(this.mboundView2, viewModelText);
            ViewHelpers.loadWebImage(this.avatarImage, viewModelImageUrl, null, null);
        }
    }

    /**
     * Four views: index 0 is the container (the root), 1 the avatar image, 2 the text view and 3
     * the icon image.
     */
    public ItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));  }
    private ItemBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // Tags are cleared only on the three bound views. The icon, found by id, is left alone.
        this.container.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the full-refresh bit.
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
            // Only BR.item is recognised. A value of any other type for it fails the cast.
            if (BR.item == variableId) {
                setItemState((ItemState) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable ItemState ItemState) {
        this.mViewModel = ItemState;
        // OR adds the model bit and keeps any pending refresh bit.
        synchronized(this) {
            m_DirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }
}
