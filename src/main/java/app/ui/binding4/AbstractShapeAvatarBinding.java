package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model2.DailyPredictionBestFourTitle;

/**
 * Holds a shaped avatar, a badge and a label for a DailyPredictionBestFourTitle. The views are
 * assigned once by the subclass constructor, and the model by its setter.
 */
public abstract class AbstractShapeAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarView;
  @NonNull
  public final AppCompatImageView badgeView;
  @NonNull
  public final AppCompatTextView labelText;
  // variables
  protected DailyPredictionBestFourTitle model;
  protected AbstractShapeAvatarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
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
