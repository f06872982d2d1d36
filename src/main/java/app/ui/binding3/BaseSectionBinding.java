/*
 * Abstract holder for a ranking group section: six text views and a RecyclerView for the group's
 * items, plus the group view model set by the subclass.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.score.ScoreCompetitionRankingGroupRecyclableView;

public abstract class BaseSectionBinding
  extends ViewDataBinding
{
  protected ScoreCompetitionRankingGroupRecyclableView viewModel;
  public final AppCompatTextView firstText;
  public final AppCompatTextView fourthText;
  public final AppCompatTextView fifthText;
  public final RecyclerView recyclerView;
  public final AppCompatTextView secondText;
  public final AppCompatTextView sixthText;
  public final AppCompatTextView thirdText;
  
  /**
   * The parameter order is first, second, third, recycler, fourth, fifth, sixth; the RecyclerView
   * sits between the third and fourth texts.
   */
  protected BaseSectionBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, RecyclerView paramRecyclerView, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5, AppCompatTextView paramAppCompatTextView6)
  {
    super(paramObject, paramView, paramInt);
    this.firstText = paramAppCompatTextView1;
    this.secondText = paramAppCompatTextView2;
    this.thirdText = paramAppCompatTextView3;
    this.recyclerView = paramRecyclerView;
    this.fourthText = paramAppCompatTextView4;
    this.fifthText = paramAppCompatTextView5;
    this.sixthText = paramAppCompatTextView6;
  }
}
