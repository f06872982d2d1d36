/*
 * Binds a PredictionImageItem to an icon-and-label row: the image goes into iconView, whose
 * visibility flag is true only when that image is non-null, and the name goes into labelText.
 * setViewModel or setVariable stores the item and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears the bits under the lock before writing both views.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.prediction.items.PredictionImageItem;
import resources.BR;
import binding.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;

public class ImageTextBinding extends AbstractImageTextBinding {
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = null;

  private long mDirtyFlags = -1;
  /**
   * Held here because the base class has no field for the slot-0 root, which still needs its tag
   * cleared.
   */
  private final ConstraintLayout rootLayout;
  public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots come from the layout: the root at 0, the icon at 1 and the label at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }
  private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[1]
      , (AppCompatTextView) bindings[2]
      );
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText.setTag(null);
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
    // Both ids set the same item; a value of another type fails the cast, and any other id returns
    // false with the model unchanged.
    if (BR.viewModel == variableId || BR.item == variableId) {
      setViewModel((PredictionImageItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(PredictionImageItem ViewModel) {
    this.model = ViewModel;
    // OR keeps a pending invalidation bit, and the 0x3 mask in executeBindings treats either bit
    // as a reason to rewrite both views.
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
    PredictionImageItem ViewModel = this.model;
    com.lanrirel.domain.data.local.model.base.ImageItem viewModelImage = null;
    java.lang.String viewModelName = null;
    boolean viewModelImageNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves image and name null, so iconView gets a null image with false for
        // visibility and labelText gets null.
        if (ViewModel != null) {
          // read ViewModel.image
          viewModelImage = ViewModel.getImage();
          // read ViewModel.name
          viewModelName = ViewModel.getName();
        }
      viewModelImageNull = (viewModelImage) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapter.setImageItem(this.iconView, viewModelImage, null, null);
      ViewHelpers.setVisibleOrGone(this.iconView, viewModelImageNull, null);
      TextBindingAdapter.setText(this.labelText, viewModelName);
    }
  }
}
