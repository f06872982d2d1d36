package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.prediction.items.PredictionHeaderItem;

/**
 * Holds the image, subtitle and title of a PredictionHeaderItem row (item_results_predictions_initial).
 * The views are fixed at construction, and the model is written by the subclass.
 */
public abstract class AbstractImageTextItemBinding extends ViewDataBinding {
  public final ShapeableImageView imageView;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView titleText;
  // variables
  protected PredictionHeaderItem model;
  protected AbstractImageTextItemBinding(Object bindingComponent, View root, int localFieldCount
      , ShapeableImageView imageView
      , AppCompatTextView subtitleText
      , AppCompatTextView titleText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
