/*
 * Base data-binding holder for a card row that shows a TitledPointsItem: two image views, a
 * MaterialCardView and three text views. A subclass constructor hands over the views once, in the
 * parameter order below, and they stay fixed; the protected model is null until the subclass
 * setter stores one.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.prediction.items.TitledPointsItem;

public abstract class AbstractCardBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;
  public final MaterialCardView cardView;
  public final AppCompatImageView badgeView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView valueText;
  // variables
  protected TitledPointsItem model;
  /**
   * Only stores the views; clearing binding tags and scheduling the first rebind are left to the
   * subclass constructor.
   */
  protected AbstractCardBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatImageView imageView
      , MaterialCardView cardView
      , AppCompatImageView badgeView
      , AppCompatTextView titleText
      , AppCompatTextView subtitleText
      , AppCompatTextView valueText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
