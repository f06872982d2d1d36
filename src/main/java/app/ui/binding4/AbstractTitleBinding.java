/*
 * Base data-binding holder with a single title text view for a BestFourSubtitleView; the subclass
 * passes the view to the constructor once and stores the model later through its setter.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.BestFourSubtitleView;

public abstract class AbstractTitleBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;
  // variables
  protected BestFourSubtitleView model;
  protected AbstractTitleBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatTextView titleText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
