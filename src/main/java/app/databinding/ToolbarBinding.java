/*
 * Draws a toolbar header from a HeaderUiModel: a logo with an optional gradient foreground, a
 * divider coloured from a colour list, two text views sharing one text colour, and the navigation
 * icon. Setting the model sets bit 0x1 and invalidateAll sets 0x2. Either bit makes
 * executeBindings read every model value and rewrite every view. Colours and drawables are
 * resolved with the root view's context during that pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.base.ColorItem;
import com.lanrirel.domain.data.local.model.base.ImageItem;

import java.util.List;

import adapters.DrawableBindingAdapter;
import adapters.TextBindingAdapter;
import binding.ImageBindingAdapter;
import compat.DrawableResolver;
import app.binding.ViewHelpers;
import app.res.BR;
import res.Drawables;
import app.toolbar.HeaderUiModel;

public class ToolbarBinding extends ToolbarBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All six views carry binding tags, so no id lookup is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The divider is held here rather than in the base class. Only this class colours it, through
     * setBackgroundColors.
     */
    private final android.view.View divider;

    private long mDirtyFlags = -1L;
    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six tagged slots: 0 root, 1 divider, 2 logo, 3 subtitle, 4 title and 5 toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.lanrirel.domain.widget.WilliToolbar) bindings[5]
            );
        this.root.setTag(null);
        this.logo.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id is BR.toolbarViewModel, not BR.viewModel. A caller passing BR.viewModel gets
        // false and the model is not set.
        if (BR.toolbarViewModel == variableId) {
            setViewModel((HeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HeaderUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderUiModel viewModel = mViewModel;
        // 0x3 covers both bits, so a new model and a full invalidation take the same path. With
        // neither bit set, no view is touched.
        long viewModelChanged = dirtyFlags & 0x3L;
        int viewModelBackgroundColor = 0;
        Drawable viewModelImageResourceDrawable = null;
        java.lang.String viewModelTitle = null;
        List<ColorItem> viewModelBackgroundColors = null;
        Drawable viewModelBackgroundTint = null;
        ImageItem viewModelServerImage = null;
        boolean viewModelSubtitleJavaLangObjectNull = false;
        java.lang.String viewModelSubtitle = null;
        Drawable viewModelNavigationIcon = null;

        if (viewModelChanged != 0) {
            boolean viewModelUseGradientForeground = false;

            // With a null model every value keeps its default: null texts, drawables, image and
            // colours, colour 0 and no gradient.
            if (viewModel != null) {
                viewModelNavigationIcon = viewModel.getNavigationIconDrawable(getRoot().getContext());
                viewModelUseGradientForeground = viewModel.getUseGradientForeground();
                viewModelBackgroundColor = viewModel.getBackgroundColor(getRoot().getContext());
                viewModelImageResourceDrawable = viewModel.getImageResourceDrawable(getRoot().getContext());
                viewModelTitle = viewModel.getTitle();
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelServerImage = viewModel.getServerImage();
                viewModelBackgroundColors = viewModel.getBackgroundColors();
            }
            if (viewModelChanged != 0) {
                if (viewModelUseGradientForeground) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // gradient foreground on the logo only when the model asks for it
            viewModelBackgroundTint = viewModelUseGradientForeground ? DrawableResolver.resolveDrawable(this.logo.getContext(), Drawables.gradientForeground) : null;
            // True when a subtitle exists. It controls the title view's visibility below.
            viewModelSubtitleJavaLangObjectNull = viewModelSubtitle != null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // View.setForeground exists only from API 23, so on older devices the logo gets no
            // foreground.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 23) {
                this.logo.setForeground(viewModelBackgroundTint);
            }
            // The resource drawable is applied first, and then loadImage runs with the server
            // image on the same logo view.
            DrawableBindingAdapter.setImageDrawable(this.logo, viewModelImageResourceDrawable);
            ImageBindingAdapter.loadImage(this.logo, viewModelServerImage, null, 300);
            ImageBindingAdapter.setBackgroundColors(this.divider, viewModelBackgroundColors);
            // The title view takes its text and visibility from the model's subtitle, and the
            // subtitle view takes the model's title. Both use the model's colour, which is 0 when
            // there is no model.
            TextBindingAdapter.setTextSafe(this.title, viewModelSubtitle);
            this.title.setTextColor(viewModelBackgroundColor);
            ViewHelpers.setVisibleOrGone(this.title, viewModelSubtitleJavaLangObjectNull, null);
            TextBindingAdapter.setTextSafe(this.subtitle, viewModelTitle);
            this.subtitle.setTextColor(viewModelBackgroundColor);
            // Without a model the icon passed here is null.
            this.toolbar.setNavigationIcon(viewModelNavigationIcon);
        }
    }
}
