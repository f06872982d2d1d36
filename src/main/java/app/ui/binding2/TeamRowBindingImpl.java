package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ranking.RankingTeamRecyclableView;
import res.BR;

/**
 * Binding of fragment_open_team_single_view_holder, the row of the paged ranking: the team row of
 * item_ranking_team bound to the list's item, always shown.
 */
public class TeamRowBindingImpl extends TeamItemBindingImpl {

  public TeamRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    setTeamFlag(true);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.item == variableId) {
      setTeamModel((RankingTeamRecyclableView) variable);
      return true;
    }
    return super.setVariable(variableId, variable);
  }
}
