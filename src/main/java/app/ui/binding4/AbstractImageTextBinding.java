/*
 * Base data-binding holder that pairs an icon view with a label text for a PredictionImageItem;
 * the subclass passes both views once through the constructor, and the model stays null until its
 * setter runs.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.prediction.items.PredictionImageItem;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;
  public final AppCompatTextView labelText;
  // variables
  protected PredictionImageItem model;
  protected AbstractImageTextBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatImageView iconView
      , AppCompatTextView labelText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
