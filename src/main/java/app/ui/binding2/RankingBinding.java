/*
 * Base binding for the ranking layout. It holds the resolved views, the two nested team-row
 * bindings and an empty-state stub as final fields, plus the RankingChildViewModel that drives
 * them. Subclasses resolve the views in their constructor and implement setRankingModel, which
 * must store the model and schedule a rebind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.ranking.viewmodel.RankingChildViewModel;

public abstract class RankingBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar progressBar;

  public final ViewStubProxy emptyStub;

  public final RecyclerView recyclerView;

  public final View dividerBottom;

  public final View dividerTop;

  public final TeamItemBinding teamLeft;

  public final TeamItemBinding teamRight;

  /**
   * Null until setRankingModel stores a model; getRankingModel returns it as is.
   */
  protected RankingChildViewModel mRankingModel;

  protected RankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyStub, TeamItemBinding teamLeft, TeamItemBinding teamRight,
      View dividerBottom, View dividerTop, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.emptyStub = emptyStub;
    this.recyclerView = recyclerView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.teamLeft = teamLeft;
    this.teamRight = teamRight;
  }

  public RankingChildViewModel getRankingModel() {
    return mRankingModel;
  }

  public abstract void setRankingModel(RankingChildViewModel rankingModel);
}
