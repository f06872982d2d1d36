/*
 * Abstract holder for a player-events row. It has two ConstraintLayout groups, which show or hide
 * the views they reference together, a guideline used only for layout, and four texts, plus the
 * soccer-players view model a subclass binds from.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.score.ScoreMatchDetailSoccerPlayersRecyclableView;

public abstract class BasePlayerEventsBinding
  extends ViewDataBinding
{
  protected ScoreMatchDetailSoccerPlayersRecyclableView viewModel;
  public final Group eventsGroup;
  public final Guideline guideline;
  public final AppCompatTextView labelText;
  public final Group secondaryGroup;
  public final AppCompatTextView scoreText;
  public final AppCompatTextView timeText;
  public final AppCompatTextView titleText;
  
  /**
   * The parameter order is events group, title, guideline, secondary group, time, score, label. A
   * subclass must match it when casting mapped views.
   */
  protected BasePlayerEventsBinding(Object paramObject, View paramView, int paramInt, Group paramGroup1, AppCompatTextView paramAppCompatTextView1, Guideline paramGuideline, Group paramGroup2, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4)
  {
    super(paramObject, paramView, paramInt);
    this.eventsGroup = paramGroup1;
    this.titleText = paramAppCompatTextView1;
    this.guideline = paramGuideline;
    this.secondaryGroup = paramGroup2;
    this.timeText = paramAppCompatTextView2;
    this.scoreText = paramAppCompatTextView3;
    this.labelText = paramAppCompatTextView4;
  }
}
