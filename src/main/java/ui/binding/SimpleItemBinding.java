/*
 * Base binding for a one-line row: it holds the PageTitleOnBoardingRecyclableView item and no
 * public view handles, since SimpleItemBindingImpl keeps its two views private.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.view.PageTitleOnBoardingRecyclableView;

public abstract class SimpleItemBinding extends ViewDataBinding {
  // **
  //  * Recyclable item bound to this row.
  //  */
  @Nullable
  protected PageTitleOnBoardingRecyclableView item;

  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
