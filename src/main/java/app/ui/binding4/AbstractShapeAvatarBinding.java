package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model2.DailyPredictionBestFourTitle;

/**
 * Holds a shaped avatar, a badge and a label for a DailyPredictionBestFourTitle.
 */
public abstract class AbstractShapeAvatarBinding extends ViewDataBinding {
  public final ShapeableImageView avatarView;
  public final AppCompatImageView badgeView;
  public final AppCompatTextView labelText;
  // variables
  protected DailyPredictionBestFourTitle model;
  protected AbstractShapeAvatarBinding(Object bindingComponent, View root, int localFieldCount
      , ShapeableImageView avatarView
      , AppCompatImageView badgeView
      , AppCompatTextView labelText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.labelText = labelText;
  }
}
