/*
 * Declares the typed view handles and the item variable for a card row showing a talent: a card,
 * two text views and a round avatar image. The subclass finds these views in the inflated layout
 * and fills them from the item whenever it is rebound.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.onboarding.view.ChooseTalentRecyclableView;

public abstract class CardItemBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final CircleImageView avatarImage;

  // **
  //  * Active recyclable item bound to the layout.
  //  */
  @Nullable
  protected ChooseTalentRecyclableView item;

  // **
  //  * Holds strong references to the core view collaborators.
  //  */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      CircleImageView avatarImage) {
    // The local field count goes to the data binding base class; the subclass passes zero because
    // it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
  }
}
