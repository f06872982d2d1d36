/*
 * Data binding for a list item showing an avatar image, a name text and a position text, filled
 * from a ScoreMenuRecyclableView set as the item variable. setViewModel and invalidateAll raise
 * dirty bits 1 and 2. executeBindings takes and clears them under the lock and reads every
 * view-model value when either bit is set. It derives the name text's visibility from whether a
 * subtitle exists and applies everything in one pass. Nothing is observed, so changes inside the
 * view model appear only after it is set again or the binding is invalidated.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.data.local.model.base.ColorItem;
import com.lanrirel.domain.data.local.model.base.ImageItem;

import adapters.DrawableBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.ui.score.ScoreMenuRecyclableView;
import binding.ImageBindingAdapter;
import res.BindingIds;

public class TeamColorsItemBinding extends BaseAvatarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TeamColorsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, none found by id: slot 0 is the root layout, and slots 1 to 3 are handed to
        // the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TeamColorsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with bit 2, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model is set through the BindingIds.item variable id, and setViewModel notifies
        // the same id.
        if (BindingIds.item == variableId) {
            setViewModel((ScoreMenuRecyclableView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the inherited viewModel field. Each call raises bit 1 and requests a rebind, even
     * when the same instance is passed again.
     */
    public void setViewModel(ScoreMenuRecyclableView viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScoreMenuRecyclableView viewModel = this.viewModel;
        int viewModelResolveSubTitleColorNameTextAndroidColor = 0;
        int viewModelResolveTitleColorPositionTextAndroidColor = 0;
        String viewModelGetSubtitleNameTextAndroidTextString = null;
        java.lang.String viewModelGetTitlePositionTextAndroidTextString = null;
        java.util.List<ColorItem> viewModelGetBackgroundColorsAvatarImageAndroidSrcList = null;
        Drawable viewModelResolveBackgroundDrawableAvatarImageAndroidBackgroundDrawable = null;
        boolean viewModelSubtitleNameTextAndroidTextStringViewVISIBLEViewGONE = false;
        java.lang.String viewModelBuildTitleRootLayoutAndroidContentDescription = null;
        ImageItem viewModelGetBackgroundImageAvatarImageAndroidSrcImageItem = null;
        // Mask 3 matches both dirty bits, and the same mask guards applying the values, so reading
        // and writing happen together.
        if ((dirtyFlags & 3) != 0) {

            // Four values need the root view's context to resolve colours, a drawable and the
            // title text, and the other four are plain getters. With a null view model, colours
            // stay 0, and the texts, drawable, colour list and image stay null.
            if (viewModel != null) {
                // read viewModel.resolveBackgroundDrawable(getRoot().getContext())
                viewModelResolveBackgroundDrawableAvatarImageAndroidBackgroundDrawable = viewModel.resolveBackgroundDrawable(getRoot().getContext());
                // read viewModel.resolveSubTitleColor(getRoot().getContext())
                viewModelResolveSubTitleColorNameTextAndroidColor = viewModel.resolveSubTitleColor(getRoot().getContext());
                // read viewModel.resolveTitleColor(getRoot().getContext())
                viewModelResolveTitleColorPositionTextAndroidColor = viewModel.resolveTitleColor(getRoot().getContext());
                // read viewModel.buildTitleText(getRoot().getContext())
                viewModelBuildTitleRootLayoutAndroidContentDescription = viewModel.buildTitleText(getRoot().getContext());
                // read viewModel.getTitle()
                viewModelGetTitlePositionTextAndroidTextString = viewModel.getTitle();
                // read viewModel.getSubtitle()
                viewModelGetSubtitleNameTextAndroidTextString = viewModel.getSubtitle();
                // read viewModel.getBackgroundColors()
                viewModelGetBackgroundColorsAvatarImageAndroidSrcList = viewModel.getBackgroundColors();
                // read viewModel.getBackgroundImage()
                viewModelGetBackgroundImageAvatarImageAndroidSrcImageItem = viewModel.getBackgroundImage();
            }


            // viewModel.getSubtitle() != null
            viewModelSubtitleNameTextAndroidTextStringViewVISIBLEViewGONE = (viewModelGetSubtitleNameTextAndroidTextString) != (null);
        }
        // Values are applied on every dirty pass in this order: avatar colours, background
        // drawable, image, then name text, position text and the content description.
        if ((dirtyFlags & 3) != 0) {

                ImageBindingAdapter.setBackgroundColors(this.avatarImage, viewModelGetBackgroundColorsAvatarImageAndroidSrcList);
                DrawableBindingAdapter.setBackground(this.avatarImage, viewModelResolveBackgroundDrawableAvatarImageAndroidBackgroundDrawable);
                // No placeholder drawable is passed, and the final argument is fixed at 300.
                ImageBindingAdapter.loadImage(this.avatarImage, viewModelGetBackgroundImageAvatarImageAndroidSrcImageItem, null, 300);
                TextBindingAdapter.setText(this.nameText, viewModelGetSubtitleNameTextAndroidTextString);
                this.nameText.setTextColor(viewModelResolveSubTitleColorNameTextAndroidColor);
                // Name text visibility follows the subtitle. For example, a subtitle of "Forward"
                // sets that text with visibility true, while a null subtitle sets null text with
                // false.
                ViewHelpers.setVisibleOrGone(this.nameText, viewModelSubtitleNameTextAndroidTextStringViewVISIBLEViewGONE, null);
                TextBindingAdapter.setText(this.positionText, viewModelGetTitlePositionTextAndroidTextString);
                this.positionText.setTextColor(viewModelResolveTitleColorPositionTextAndroidColor);
                // The content description is applied only when the build SDK level reported by
                // ViewDataBinding is 4 or higher; otherwise the root layout keeps its previous
                // description.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    rootLayout.setContentDescription(viewModelBuildTitleRootLayoutAndroidContentDescription);
                }

        }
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
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

}
