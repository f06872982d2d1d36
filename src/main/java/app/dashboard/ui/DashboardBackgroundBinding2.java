/*
 * Binding for the dashboard background with one variable, the DashboardBackgroundModel held in
 * UserBoxBinding. On each pass it either loads the model's image into backgroundImage or hides it.
 * It also paints the root with the model's gradient or restores the drawable the root had when
 * inflated. Setting the model marks a bit and requests a rebind. executeBindings clears the bits
 * under the lock and applies everything when either bit is set.
 */
package app.dashboard.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.base.ColorItem;

import java.util.List;

import dashboard.DashboardBackgroundModel;

/**
 * The dashboard background (layout _dashboard_background): the sponsor's full image for the
 * SPONSOR_ALL type, the server's gradient for the EMPTY type, else the default colour of the
 * layout. Dirty bits: 0x1 backgroundModel, 0x2 full rebind.
 */
public class DashboardBackgroundBinding2 extends UserBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mRoot;
    /**
     * Read in the constructor before any binding runs, so it holds the layout's own background and
     * can be put back after a gradient was applied.
     */
    private final android.graphics.drawable.Drawable mDefaultRootBackground;

    public DashboardBackgroundBinding2(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the FrameLayout root and index 1 the image handed to
        // the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DashboardBackgroundBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.backgroundImage.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        // Read before invalidateAll schedules the first pass, so no gradient has replaced it yet.
        this.mDefaultRootBackground = this.mRoot.getBackground();
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and the 0x3 masks in executeBindings include it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, since this layout declares just this variable.
        if (resources.BindingVariables.backgroundModel == variableId) {
            setBackgroundModel((DashboardBackgroundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundModel(DashboardBackgroundModel BackgroundModel) {
        this.mBackgroundModel = BackgroundModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.backgroundModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setBackgroundModel and invalidateAll start a
        // pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardBackgroundModel backgroundModel = mBackgroundModel;
        com.lanrirel.domain.data.local.model.base.ImageItem backgroundModelImage = null;
        boolean showImage = false;
        List<ColorItem> backgroundModelGradient = null;
        boolean backgroundModelHasGradient = false;

        // Both masks are 0x3, so a model change and a full rebind do the same work.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves showImage and the gradient flag false: the image is cleared
                // and hidden, and the root gets its default background back.
                if (backgroundModel != null) {
                    // read backgroundModel.image, shown unless the default background applies
                    backgroundModelImage = backgroundModel.getImage();
                    // For example, showDefaultBackground true gives showImage false, so even a
                    // model with an image shows none.
                    showImage = !backgroundModel.getShowDefaultBackground();
                    // read backgroundModel.gradient
                    backgroundModelHasGradient = backgroundModel.getHasGradient();
                    backgroundModelGradient = backgroundModel.getGradient();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is passed only when shown, so a hidden view also drops its previous
            // picture.
            binding.ImageBindingAdapter.loadImage(this.backgroundImage, showImage ? backgroundModelImage : null, null, null);
            app.binding.ViewHelpers.setVisibleOrGone(this.backgroundImage, showImage, null);
            // The gradient replaces the layout's default colour; without one the default is restored.
            if (backgroundModelHasGradient) {
                binding.ImageBindingAdapter.setBackgroundColors(this.mRoot, backgroundModelGradient);
            } else {
                this.mRoot.setBackground(mDefaultRootBackground);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundModel
        flag 1 (0x2L): null
    flag mapping end*/
}
