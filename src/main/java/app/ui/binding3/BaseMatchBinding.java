/*
 * Abstract holder for a match header: a date text plus a separate binding for an included match
 * layout, with the header view model kept for the subclass to bind.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.score.ScoreMatchDetailHeaderRecyclableView;

public abstract class BaseMatchBinding
  extends ViewDataBinding
{
  protected ScoreMatchDetailHeaderRecyclableView viewModel;
  public final AppCompatTextView dateText;
  /**
   * A binding object of its own rather than a plain view, so the subclass must pass the model to
   * it and run its bindings.
   */
  public final MatchBaseBinding matchInclude;
  
  protected BaseMatchBinding(Object paramObject, View paramView, int paramInt, MatchBaseBinding paramMatchBaseBinding, AppCompatTextView paramAppCompatTextView)
  {
    super(paramObject, paramView, paramInt);
    this.matchInclude = paramMatchBaseBinding;
    this.dateText = paramAppCompatTextView;
  }
}
