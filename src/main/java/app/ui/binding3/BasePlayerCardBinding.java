/*
 * Abstract holder for a ranking row: an icon and six texts, plus the
 * ScoreCompetitionRankingTeamRecyclableView that a subclass binds into them. The constructor only
 * stores references and does no binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.score.ScoreCompetitionRankingTeamRecyclableView;

public abstract class BasePlayerCardBinding
  extends ViewDataBinding
{
  protected ScoreCompetitionRankingTeamRecyclableView viewModel;
  public final AppCompatTextView badgeText;
  public final AppCompatTextView detailText;
  public final AppCompatTextView extraText;
  public final AppCompatImageView iconView;
  public final AppCompatTextView nameText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView valueText;
  
  /**
   * The parameter order is name, icon, subtitle, value, detail, extra, badge, unlike the field
   * order. A subclass's array casts must follow this order, or each text gets the wrong data.
   */
  protected BasePlayerCardBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView1, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5, AppCompatTextView paramAppCompatTextView6)
  {
    super(paramObject, paramView, paramInt);
    this.nameText = paramAppCompatTextView1;
    this.iconView = paramAppCompatImageView;
    this.subtitleText = paramAppCompatTextView2;
    this.valueText = paramAppCompatTextView3;
    this.detailText = paramAppCompatTextView4;
    this.extraText = paramAppCompatTextView5;
    this.badgeText = paramAppCompatTextView6;
  }
}
