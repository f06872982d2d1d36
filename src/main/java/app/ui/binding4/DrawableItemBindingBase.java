/*
 * Declares the two text views of a label-and-value row and the GroupHeaderRecyclableView field
 * that DrawableItemBinding fills and reads when binding. Both views are final and passed once
 * through the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.GroupHeaderRecyclableView;

public abstract class DrawableItemBindingBase extends ViewDataBinding {

  // variables
  protected GroupHeaderRecyclableView mDrawableItemModel;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
  /**
   * The local field count goes straight to ViewDataBinding; DrawableItemBinding passes zero.
   */
  protected DrawableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,AppCompatTextView labelText
      ,AppCompatTextView valueText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
  }
}
