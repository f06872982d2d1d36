/*
 * Binds a TitledPointsItem to a card row. The item's image goes to badgeView, whose visibility
 * flag is true only when that image is present; its name goes to titleText; its points text and a
 * context-built drawable go to subtitleText; its title goes to valueText with isTitled as the
 * visibility flag; and isClickable sets imageView's visibility flag. setViewModel sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings clears both under the lock and rewrites every
 * view when either was set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.prediction.items.TitledPointsItem;
import resources.BR;
import resources.ViewIds;
import binding.ImageBindingAdapter;
import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;

public class CardItemBinding extends AbstractCardBinding {
  private static final IncludedLayouts includes = null;
  /**
   * The card view has no binding expression, so it is found by id and placed in slot 6; this is
   * why mapBindings is asked for 7 slots while only slots 0 to 5 have their tags cleared.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
  viewIds.put(ViewIds.cardView, 6);
}

  private long mDirtyFlags = -1;
  /**
   * The base class has no root-layout field, so this binding keeps the slot-0 ConstraintLayout
   * itself in order to clear its tag.
   */
  private final ConstraintLayout rootLayout;
  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
  }
  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots do not follow field order: valueText is slot 1, badgeView 2, titleText 3, subtitleText
    // 4, imageView 5 and cardView 6.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[5]
      , (MaterialCardView) bindings[6]
      , (AppCompatImageView) bindings[2]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[1]
      );
    this.imageView.setTag(null);
    this.badgeView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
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
      setViewModel((TitledPointsItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(TitledPointsItem ViewModel) {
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
    TitledPointsItem ViewModel = this.model;
    com.lanrirel.domain.data.local.model.base.ImageItem viewModelImage = null;
    boolean viewModelIsTitled = false;
    boolean viewModelIsClickable = false;
    android.graphics.drawable.Drawable viewModelPointsDrawable = null;
    java.lang.String viewModelName = null;
    java.lang.String viewModelPointsText = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelImageNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



        if (ViewModel != null) {
          // read ViewModel.image
          viewModelImage = ViewModel.getImage();
          // read ViewModel.isTitled
          viewModelIsTitled = ViewModel.isTitled();
          // read ViewModel.isClickable
          viewModelIsClickable = ViewModel.isClickable();
          // read ViewModel.pointsDrawable(getRoot().getContext())
          viewModelPointsDrawable = ViewModel.pointsDrawable(getRoot().getContext());
          // read ViewModel.name
          viewModelName = ViewModel.getName();
          // read ViewModel.pointsText
          viewModelPointsText = ViewModel.getPointsText();
          // read ViewModel.title
          viewModelTitle = ViewModel.getTitle();
        }
      // True only when the image is non-null; with a null model or a null image it stays false,
      // and badgeView gets false for visibility along with a null image.
      viewModelImageNull = (viewModelImage) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // imageView's visibility comes from isClickable alone, and the binding never sets an image
      // on it.
      ViewHelpers.setVisibleOrGone(this.imageView, viewModelIsClickable, null);
      ImageBindingAdapter.setImageItem(this.badgeView, viewModelImage, null, null);
      ViewHelpers.setVisibleOrGone(this.badgeView, viewModelImageNull, null);
      // The item's name goes to titleText while its title goes to valueText below.
      TextBindingAdapter.setText(this.titleText, viewModelName);
      TextBindingAdapter.setText(this.subtitleText, viewModelPointsText);
      // pointsDrawable is rebuilt from the root view's context on every pass and set as
      // subtitleText's background.
      BackgroundBindingAdapters.setBackground(this.subtitleText, viewModelPointsDrawable);
      TextBindingAdapter.setText(this.valueText, viewModelTitle);
      ViewHelpers.setVisibleOrGone(this.valueText, viewModelIsTitled, null);
    }
  }
}
