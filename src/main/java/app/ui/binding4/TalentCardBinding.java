/*
 * Binds a BestFourPlayerView to a card with a player part, an emptyPlayerImage and a talent part.
 * The card stroke takes the talent color, and the player's logo, display name, points label,
 * points background and player icon go to their views, while the title and talent image fill the
 * talent part. hasPlayer gives playerGroup's visibility flag and its negation gives
 * emptyPlayerImage's, and hasTalent gives talentGroup's. setViewModel sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both and rewrites every view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.model2.BestFourPlayerView;
import app.binding.ViewHelpers;
import resources.BR;
import resources.ViewIds;
import binding.ImageBindingAdapter;
import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class TalentCardBinding extends AbstractTalentCardBinding {
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
  // The barrier has no binding expression and is found by id into slot 10, so mapBindings is asked
  // for 11 slots while the tag clearing below leaves the barrier out.
  viewIds.put(ViewIds.barrier, 10);
}

  private long mDirtyFlags = -1;
  public TalentCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
  }
  private TalentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 10 is the barrier and slot 0 the root; the remaining slots are passed to the base in
    // the order shown, which is not numeric.
    super(bindingComponent, root, 0
      , (Barrier) bindings[10]
      , (MaterialCardView) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (AppCompatImageView) bindings[7]
      , (AppCompatImageView) bindings[4]
      , (AppCompatTextView) bindings[5]
      , (Group) bindings[3]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[9]
      , (CircleImageView) bindings[8]
      , (Group) bindings[1]
      );
    // Each view passed in except the barrier gets its binding tag cleared.
    this.cardView.setTag(null);
    this.rootLayout.setTag(null);
    this.emptyPlayerImage.setTag(null);
    this.playerLogo.setTag(null);
    this.nameText.setTag(null);
    this.playerGroup.setTag(null);
    this.pointsText.setTag(null);
    this.titleText.setTag(null);
    this.talentImage.setTag(null);
    this.talentGroup.setTag(null);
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
      setViewModel((BestFourPlayerView) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(BestFourPlayerView ViewModel) {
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
    BestFourPlayerView ViewModel = this.model;
    com.lanrirel.domain.data.local.model.base.ImageItem ViewModelPlayerLogo = null;
    java.lang.String ViewModelTalentImage = null;
    java.lang.String ViewModelTitle = null;
    android.graphics.drawable.Drawable ViewModelPointsIcon = null;
    java.lang.String ViewModelDisplayName = null;
    java.lang.String ViewModelPointsLabel = null;
    android.graphics.drawable.Drawable ViewModelPlayerIcon = null;
    // With a null model the color stays 0, a fully transparent stroke, and hasPlayer stays false,
    // so noPlayer becomes true: emptyPlayerImage is flagged visible while both groups get false.
    int ViewModelTalentColor = 0;
    boolean ViewModelHasTalent = false;
    com.lanrirel.domain.data.local.model.Talent viewModelTalent = null;
    com.lanrirel.domain.data.local.model.base.SoccerPlayerItem viewModelPlayer = null;
    boolean viewModelHasPlayer = false;
    boolean viewModelNoPlayer = false;

    if ((dirtyFlags & 0x3L) != 0) {



        if (ViewModel != null) {
          // read ViewModel.title
          ViewModelTitle = ViewModel.getTitle(getRoot().getContext());
          // read ViewModel.player
          viewModelPlayer = ViewModel.getPlayer();
          // read ViewModel.talent
          viewModelTalent = ViewModel.getTalent();
          // read ViewModel.talentColor
          ViewModelTalentColor = ViewModel.getTalentColor(getRoot().getContext());
          // read ViewModel.pointsLabel
          ViewModelPointsLabel = ViewModel.getPointsLabel();
          // read ViewModel.playerIcon
          ViewModelPlayerIcon = ViewModel.getPlayerIcon(getRoot().getContext());
          // read ViewModel.displayName
          ViewModelDisplayName = ViewModel.getDisplayName(getRoot().getContext());
          // read ViewModel.hasPlayer
          viewModelHasPlayer = ViewModel.hasPlayer();
          // read ViewModel.pointsIcon
          ViewModelPointsIcon = ViewModel.getPointsIcon(getRoot().getContext());
          // read ViewModel.hasTalent
          ViewModelHasTalent = ViewModel.hasTalent();
        }


        // Logo and talent image are read only when a player or a talent exists; otherwise the logo
        // adapter and loadWebImage receive null.
        if (viewModelPlayer != null) {
          // read ViewModel.player.logo
          ViewModelPlayerLogo = viewModelPlayer.getLogo();
        }
        if (viewModelTalent != null) {
          // read ViewModel.talent.image
          ViewModelTalentImage = viewModelTalent.getImage();
        }
      // emptyPlayerImage and playerGroup receive opposite flags, so exactly one of them is marked
      // visible for any model.
      viewModelNoPlayer = !viewModelHasPlayer;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // MaterialCardView takes the color int directly, so the value from getTalentColor is used as
      // a resolved color, not a resource id.
      this.cardView.setStrokeColor(ViewModelTalentColor);
      ViewHelpers.setVisibleOrGone(this.emptyPlayerImage, viewModelNoPlayer, null);
      ImageBindingAdapter.setImageItem(this.playerLogo, ViewModelPlayerLogo, null, null);
      TextBindingAdapter.setText(this.nameText, ViewModelDisplayName);
      ViewHelpers.setVisibleOrGone(this.playerGroup, viewModelHasPlayer, null);
      TextBindingAdapter.setText(this.pointsText, ViewModelPointsLabel);
      // pointsText gets three values in turn: its text, a background drawable and a compound
      // drawable from the player icon.
      BackgroundBindingAdapters.setBackground(this.pointsText, ViewModelPointsIcon);
      TextBindingAdapter.setCompoundDrawable(this.pointsText, ViewModelPlayerIcon);
      TextBindingAdapter.setText(this.titleText, ViewModelTitle);
      // The talent image is a string handed to loadWebImage, while the player logo above goes
      // through the image-item adapter.
      ViewHelpers.loadWebImage(this.talentImage, ViewModelTalentImage, null, null);
      ViewHelpers.setVisibleOrGone(this.talentGroup, ViewModelHasTalent, null);
    }
  }
}
