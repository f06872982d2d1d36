/*
 * Gives the best-four player card binding its typed view references and a slot for its model,
 * leaving all binding work to a subclass. The subclass constructor hands each view in once, and
 * the final fields keep them for the life of the binding. The model field is only declared here.
 * The subclass's setViewModel fills it, and nothing in this class reads it.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model2.BestFourPlayerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of a best-four player card (item_dailyprediction_best_4_player): the player part
 * and the talent part. The subclass must pass them in this declared order.
 */
public abstract class AbstractTalentCardBinding extends ViewDataBinding {
  public final Barrier barrier;
  public final MaterialCardView cardView;
  public final ConstraintLayout rootLayout;
  public final AppCompatImageView emptyPlayerImage;
  public final AppCompatImageView playerLogo;
  public final AppCompatTextView nameText;
  /**
   * A ConstraintLayout Group, so a single visibility change on it applies to every view it
   * references.
   */
  public final Group playerGroup;
  public final AppCompatTextView pointsText;
  public final AppCompatTextView titleText;
  public final CircleImageView talentImage;
  public final Group talentGroup;
  // variables
  protected BestFourPlayerView model;
  /**
   * localFieldCount goes unchanged to ViewDataBinding as the number of observed fields the
   * subclass uses. Each view argument is stored as given, with no null check.
   */
  protected AbstractTalentCardBinding(Object bindingComponent, View root, int localFieldCount
      , Barrier barrier
      , MaterialCardView cardView
      , ConstraintLayout rootLayout
      , AppCompatImageView emptyPlayerImage
      , AppCompatImageView playerLogo
      , AppCompatTextView nameText
      , Group playerGroup
      , AppCompatTextView pointsText
      , AppCompatTextView titleText
      , CircleImageView talentImage
      , Group talentGroup
      ) {
    super(bindingComponent, root, localFieldCount);
    this.barrier = barrier;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.emptyPlayerImage = emptyPlayerImage;
    this.playerLogo = playerLogo;
    this.nameText = nameText;
    this.playerGroup = playerGroup;
    this.pointsText = pointsText;
    this.titleText = titleText;
    this.talentImage = talentImage;
    this.talentGroup = talentGroup;
  }

  public abstract void setViewModel(BestFourPlayerView viewModel);
}
