/*
 * Binds a DailyPredictionBestFourTalentBanner to the avatar row: its sponsor background goes into
 * imageView, describe's text into nameText and the talent's image string into photoView. Setting
 * the model stores it and marks it dirty; a scheduled rebind then runs executeBindings, which
 * takes and clears the dirty bits under the lock and writes all three views at once. No observable
 * fields are tracked, so a change inside the model shows only after another setViewModel or
 * invalidateAll.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.model2.DailyPredictionBestFourTalentBanner;
import resources.BR;
import binding.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarItemBinding extends AbstractAvatarBinding {
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = null;

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full invalidation; -1 sets every bit, but the
   * constructor's invalidateAll replaces it with 0x2 before any pass runs.
   */
  private long mDirtyFlags = -1;
  public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings fills a 4-slot array where slot 0 is the root layout, 1 the image, 2 the name
    // text and 3 the photo; their tags are cleared after the super call so the binding tags do not
    // stay on the views.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[1]
      , (ConstraintLayout) bindings[0]
      , (AppCompatTextView) bindings[2]
      , (CircleImageView) bindings[3]
      );
    this.imageView.setTag(null);
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.photoView.setTag(null);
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
    // Both variable ids go to the same setter; a value of another type fails the cast, and any
    // other id returns false with the model unchanged.
    if (BR.viewModel == variableId || BR.item == variableId) {
      setViewModel((DailyPredictionBestFourTalentBanner) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(DailyPredictionBestFourTalentBanner ViewModel) {
    this.model = ViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2, so invalidateAll followed by setViewModel leaves 0x3 and a single
      // pass serves both.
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
    DailyPredictionBestFourTalentBanner ViewModel = this.model;
    com.lanrirel.domain.data.local.model.base.ImageItem viewModelSponsorBackground = null;
    java.lang.String ViewModelDescribe = null;
    java.lang.String viewModelTalentImage = null;
    com.lanrirel.domain.data.local.model.Talent viewModelTalent = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (ViewModel != null) {
          // read ViewModel.sponsorBackground
          viewModelSponsorBackground = ViewModel.getSponsorBackground();
          // read ViewModel.describe(getRoot().getContext())
          ViewModelDescribe = ViewModel.describe(getRoot().getContext());
          // read ViewModel.talent
          viewModelTalent = ViewModel.getTalent();
        }


        // The talent is read only after the model null check, so a banner without a talent still
        // binds its background and text while photoView is passed a null image string.
        if (viewModelTalent != null) {
          // read ViewModel.talent.image
          viewModelTalentImage = viewModelTalent.getImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapter.setImageItem(this.imageView, viewModelSponsorBackground, null, null);
      TextBindingAdapter.setText(this.nameText, ViewModelDescribe);
      ViewHelpers.loadWebImage(this.photoView, viewModelTalentImage, null, null);
    }
  }
}
