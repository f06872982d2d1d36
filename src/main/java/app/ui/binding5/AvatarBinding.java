/*
 * Binds an AvatarState to one ShapeableImageView. The image view is also the layout root.
 * setAvatarState, or setVariable with BR.item, stores the state, marks a dirty bit and requests a
 * rebind. executeBindings then reads the image URL, stroke colour, stroke width and opacity and
 * writes them to the view. A long bit field, guarded by the instance lock, records what changed
 * between the setters and the binding pass.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.AvatarState;
import app.binding.ViewHelpers;
import app.ui.BR;

public class AvatarBinding extends AvatarBindingBase  {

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
        String viewModelImageUrl = null;
        Integer viewModelStrokeColor = null;
        Float viewModelStrokeWidth = null;
        // If viewModel is null, opacity stays 0.0f, so the image gets alpha 0. The stroke width,
        // stroke colour and URL are then all passed on as null.
        float viewModelOpacity = 0.0f;

        // The flags are copied and cleared under the lock before any view is touched. A setter
        // that runs during the pass then sets bits for a later pass instead of having them wiped.
        synchronized (this) {
            _dirtyFlags = m_DirtyFlags;
            m_DirtyFlags = 0;
        }
        AvatarState viewModel = mViewModel;
        // Mask 0x3 takes both the model bit and the full-refresh bit. Either one rereads all four
        // values, because they all come from the same object.
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            if(viewModel != null) {
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.strokeColor
                viewModelStrokeColor = viewModel.getStrokeColor(getRoot().getContext());
                // read viewModel.strokeWidth
                viewModelStrokeWidth = viewModel.getStrokeWidth(getRoot().getContext());
                // read viewModel.opacity
                viewModelOpacity = viewModel.getOpacity();
            }
        }
        // batch finished
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            // View.setAlpha needs API level 11, so this call is skipped on older builds.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.avatarImage.setAlpha(viewModelOpacity);
            }
            ViewHelpers.setStrokeStyle(
                    this.avatarImage, viewModelStrokeWidth, viewModelStrokeColor);
            ViewHelpers.loadWebImage(this.avatarImage, viewModelImageUrl, null, null);
        }
    }

    /**
     * The count 1 is the number of views in the layout, so mapBindings returns a one-slot array
     * whose slot 0 is the root image.
     */
    public AvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));  }
    private AvatarBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
            );
        this.avatarImage.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but this call replaces that value with just 0x2
        // and schedules the first pass.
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
            // Only BR.item is accepted. Any other id returns false, so the caller learns the
            // variable does not belong to this layout. A value of the wrong type for BR.item
            // throws ClassCastException.
            if (BR.item == variableId) {
                setAvatarState((AvatarState) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarState(@Nullable AvatarState AvatarState) {
        this.mViewModel = AvatarState;
        synchronized(this) {
            // OR adds the model bit without clearing a full-refresh bit that may still be pending.
            m_DirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and no slot exists.
        // Every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }
}
