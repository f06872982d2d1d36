/*
 * Abstract base for a card binding with an image, an action button, a countdown view and two text
 * lines, holding an InitialPredictionsRecyclableView for subclasses to bind.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.widget.CountdownTextView;

import app.predictions.view.InitialPredictionsRecyclableView;

public abstract class CountdownCardBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final CountdownTextView countdownView;

  public final ShapeableImageView imageView;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  protected InitialPredictionsRecyclableView mViewModel;

  /**
   * Views arrive in a different order from the field declarations. subtitleText and titleText
   * share a type, so swapping those two arguments still compiles but puts each view in the other's
   * field.
   */
  protected CountdownCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView, MaterialButton actionButton, CountdownTextView countdownView,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.countdownView = countdownView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
