/*
 * Binds a PredictionHeaderItem to a header row: the title goes into titleText, the subtitle into
 * subtitleText along with a visibility flag, the image into imageView with a placeholder drawable,
 * and buildDescription's text becomes imageView's content description. The setter stores the item
 * and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings swaps the bits to zero under
 * the lock, then reads the item once and writes every view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import app.prediction.items.PredictionHeaderItem;
import compat.DrawableResolver;
import resources.BR;
import resources.PredictionDefaults;
import binding.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;

public class ImageTextItemBinding extends AbstractImageTextItemBinding {
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = null;

  private long mDirtyFlags = -1;
  private final ConstraintLayout rootLayout;
  public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, the image at 1, and the two texts at 2 and 3, which are passed to
    // the base in the order 3 then 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ShapeableImageView) bindings[1]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[2]
      );
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    if (BR.viewModel == variableId || BR.item == variableId) {
      setViewModel((PredictionHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(PredictionHeaderItem ViewModel) {
    this.model = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PredictionHeaderItem ViewModel = this.model;
    java.lang.String viewModelSubtitle = null;
    java.lang.String viewModelBuildDescription = null;
    com.lanrirel.domain.data.local.model.base.ImageItem viewModelImage = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelSubtitleNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



        if (ViewModel != null) {
          // read ViewModel.subtitle
          viewModelSubtitle = ViewModel.getSubtitle();
          // read ViewModel.buildDescription(getRoot().getContext())
          viewModelBuildDescription = ViewModel.buildDescription(getRoot().getContext());
          // read ViewModel.image
          viewModelImage = ViewModel.getImage();
          // read ViewModel.title
          viewModelTitle = ViewModel.getTitle();
        }
      // Only null counts as absent, so an empty subtitle still yields true and subtitleText is
      // flagged visible with empty text.
      viewModelSubtitleNull = (viewModelSubtitle) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The content description is set only when the build SDK level is 4 or higher; below that,
      // imageView keeps whatever description it already had.
      if (getBuildSdkInt() >= 4) {
        this.imageView.setContentDescription(viewModelBuildDescription);
      }
      // The placeholder is resolved from imageView's context on every pass and passed even when
      // the image is null, so a header without an image still hands the placeholder drawable to
      // the adapter.
      ImageBindingAdapter.setImageItem(this.imageView, viewModelImage, DrawableResolver.getDrawable(this.imageView.getContext(), PredictionDefaults.imagePlaceholder), null);
      TextBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
      ViewHelpers.setVisibleOrGone(this.subtitleText, viewModelSubtitleNull, null);
      TextBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }
}
