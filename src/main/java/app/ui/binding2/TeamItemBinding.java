/*
 * Base binding for one team row: a root ConstraintLayout with logo, name, rank and subtitle views,
 * driven by a RankingTeamRecyclableView model and a Boolean flag. Subclasses implement both
 * setters to store the value and schedule a rebind, and the stored fields are read during binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ranking.RankingTeamRecyclableView;

public abstract class TeamItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final CircleImageView teamLogo;

  public final AppCompatTextView teamName;

  public final AppCompatTextView teamRank;

  public final AppCompatTextView teamSubtitle;

  /**
   * Nullable Boolean; null until setTeamFlag is called.
   */
  protected Boolean mTeamFlag;

  protected RankingTeamRecyclableView mTeamModel;

  protected TeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatTextView teamName, AppCompatTextView teamSubtitle,
      CircleImageView teamLogo, AppCompatTextView teamRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.teamName = teamName;
    this.teamSubtitle = teamSubtitle;
    this.teamLogo = teamLogo;
    this.teamRank = teamRank;
  }

  public abstract void setTeamFlag(Boolean teamFlag);

  public abstract void setTeamModel(RankingTeamRecyclableView teamModel);
}
