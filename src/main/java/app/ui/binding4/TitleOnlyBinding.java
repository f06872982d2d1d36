/*
 * Binds the subtitle of a BestFourSubtitleView into the single titleText view. setViewModel or
 * setVariable stores the model and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings
 * takes and clears the bits under the lock, then writes the text whenever either bit was set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.model2.BestFourSubtitleView;
import resources.BR;
import adapters.TextBindingAdapter;

public class TitleOnlyBinding extends AbstractTitleBinding {
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = null;

  private long mDirtyFlags = -1;
  /**
   * Kept here because the base holds only titleText, and the slot-0 root still needs its tag
   * cleared.
   */
  private final ConstraintLayout rootLayout;
  public TitleOnlyBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and titleText at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }
  private TitleOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Both ids set the same model; a value of another type throws on the cast, and any other id
    // returns false.
    if (BR.viewModel == variableId || BR.item == variableId) {
      setViewModel((BestFourSubtitleView) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(BestFourSubtitleView ViewModel) {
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
    BestFourSubtitleView ViewModel = this.model;
    java.lang.String ViewModelSubtitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (ViewModel != null) {
          // read ViewModel.subtitle
          ViewModelSubtitle = ViewModel.getSubtitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The model's subtitle, not a title, fills titleText; a null model or a null subtitle passes
      // null to the text adapter.
      TextBindingAdapter.setText(this.titleText, ViewModelSubtitle);
    }
  }
}
