/*
 * Abstract base for card-layout bindings. It exposes the card and its title text view as final
 * fields and holds the InitialPredictionResultView that a subclass binds. The constructor only
 * forwards component, root and local field count to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model2.InitialPredictionResultView;

public abstract class CardTextBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final AppCompatTextView titleText;

  protected InitialPredictionResultView mViewModel;

  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
  }
}
