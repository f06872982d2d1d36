/*
 * Binds an InitialPredictionsRecyclableView onto a row with a background image, a status button, a
 * countdown and two text lines. The constructor maps six views by binding tag, clears the tags and
 * calls invalidateAll. setViewModel or setVariable records the model and marks bit 0x1.
 * executeBindings then reads every value from the model once, resolving the context-dependent ones
 * against the root view's context, and writes them to the views. mDirtyFlags, guarded by the
 * instance lock, is the only state the setters and the binding pass share: 0x1 stands for a new
 * model and 0x2 for a full rebind.
 */
package app.ui.binding4;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.widget.CountdownTextView;

import app.predictions.view.InitialPredictionsRecyclableView;
import app.binding.ViewHelpers;
import compat.DrawableResolver;
import resources.BR;
import resources.DrawableIds;
import binding.ImageBindingAdapter;
import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;

public class CountdownItemBinding extends CountdownCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view is reached through a binding tag; none is looked up by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootView;
    private long mDirtyFlags = -1L;

    public CountdownItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CountdownItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (MaterialButton) bindings[5]
            , (CountdownTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.countdownView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both ids reach the same setter; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setViewModel((InitialPredictionsRecyclableView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InitialPredictionsRecyclableView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so a model set while binding is running
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String viewModelSubtitle = null;
        String viewModelTitle = null;
        InitialPredictionsRecyclableView viewModel = this.mViewModel;
        Drawable viewModelStatusIcon = null;
        String viewModelStatusText = null;
        ImageItem viewModelBackgroundImage = null;
        CountdownTextView.CountdownInput viewModelCountdown = null;
        ColorStateList viewModelStatusColor = null;
        boolean viewModelSubtitleJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every value stays null. The image then shows the placeholder, the
            // countdown receives null and titleText is gone.
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelStatusIcon = viewModel.getStatusIcon(this.getRoot().getContext());
                viewModelStatusText = viewModel.getStatusText(this.getRoot().getContext());
                viewModelBackgroundImage = viewModel.getBackgroundImage();
                viewModelCountdown = viewModel.getCountdown();
                viewModelStatusColor = viewModel.getStatusColor(this.getRoot().getContext());
                viewModelTitle = viewModel.getTitle();
            }

            // Drives titleText's visibility below.
            viewModelSubtitleJavaLangObjectNull = (viewModelSubtitle) != (null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Resolved on every pass and handed to loadImage as the placeholder for the background
            // image.
            Drawable imageImageViewAndroidDrawableDrawableR = DrawableResolver.resolveDrawable(this.imageView.getContext(), DrawableIds.imagePlaceholder);

            ImageBindingAdapter.loadImage(this.imageView, viewModelBackgroundImage, imageImageViewAndroidDrawableDrawableR, null);
            // When the color is null, the button keeps whatever text color it had before, so a
            // recycled row can still show the previous model's color.
            if (viewModelStatusColor != null) {
                this.actionButton.setTextColor(viewModelStatusColor);
            }
            BackgroundBindingAdapters.setBackground(this.actionButton, viewModelStatusIcon);
            TextBindingAdapter.setText(this.actionButton, viewModelStatusText);
            // Called on every pass, including with a null input.
            this.countdownView.startCountdown(viewModelCountdown);
            TextBindingAdapter.setText(this.titleText, viewModelSubtitle);
            // titleText shows the subtitle and is gone when the subtitle is null; subtitleText
            // shows the title.
            ViewHelpers.setVisibleOrGone(this.titleText, viewModelSubtitleJavaLangObjectNull, null);
            TextBindingAdapter.setText(this.subtitleText, viewModelTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, because 0x2 alone already passes the 0x3 masks in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
