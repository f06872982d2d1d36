/*
 * Holds the four views of a checkable card row (a check box, a card, a title text and a nested
 * list) and a model slot that subclasses fill and bind. The views arrive through the constructor
 * and are final, so they stay fixed for the life of the binding while the model may change.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model2.GroupTeamsCheckableView;

public abstract class CheckableItemBindingBase extends ViewDataBinding {

  // variables
  protected GroupTeamsCheckableView mCheckableItemModel;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox selectCheckBox;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * Hands the binding component, root and local field count to ViewDataBinding before storing the
   * views. The count is the number of observable fields a subclass will register.
   */
  protected CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,com.google.android.material.checkbox.MaterialCheckBox selectCheckBox
      ,com.google.android.material.card.MaterialCardView cardView
      ,androidx.appcompat.widget.AppCompatTextView titleText
      ,androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.selectCheckBox = selectCheckBox;
        this.cardView = cardView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
  }
}
