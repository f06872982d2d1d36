/*
 * Keeps the ranking layout in step with a RankingChildViewModel. Setting the model, or a change in
 * one of five observed LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData whose bits are set
 * and re-registers their observers. It pushes the values into the recycler, progress bar, dividers
 * and the two included team rows. Lifecycle, invalidation and execution calls are passed on to the
 * team-row bindings, so they rebind together with this layout.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.ranking.viewmodel.RankingChildViewModel;

import androidx.paging.PagingData;

import progress.ProgressBarHandler;

import ranking.RankingTeamRecyclableView;

import res.BindingIds;
import res.Layouts;
import res.ViewIds;

public class RankingBindingImpl extends RankingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  // One bit per observed field (0x1..0x40), 0x80 for the view model, 0x100 for a full rebind.
  private long mDirtyFlags = -1L;

  public RankingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills eight slots: the root at 0, the recycler, top divider, bottom divider and
    // progress bar at 1 to 4, the included rows at 5 and 6 and the stub at 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields are observed, matching the ids 0 to 6 handled in onFieldChange.
    super(bindingComponent, root, 7
        , new ViewStubProxy((ViewStub) bindings[7]), (TeamItemBinding) bindings[6], (TeamItemBinding) bindings[5], (View) bindings[3]
        , (View) bindings[2], (ContentLoadingProgressBar) bindings[4], (RecyclerView) bindings[1]
        );
    // Linking the stub and the included rows makes them children of this binding, so they take
    // part in its rebinds.
    this.emptyStub.setContainingBinding(this);
    this.setContainedBinding(teamLeft);
    this.setContainedBinding(teamRight);
    // Tags that marked these views for lookup are cleared now that the fields hold them.
    this.dividerBottom.setTag(null);
    this.dividerTop.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so the first executeBindings sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites instead of ORing, because 0x100 alone matches every mask in executeBindings and
      // forces all values to be re-read.
      mDirtyFlags = 0x100L;
    }
    // The included rows get their own full rebind, because their dirty state is kept apart from
    // this one.
    this.teamRight.invalidateAll();
    this.teamLeft.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this layout or either included row still has unbound changes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (teamRight.hasPendingBindings()) {
      return true;
    }
    if (teamLeft.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.teamRight.setLifecycleOwner(owner);
    this.teamLeft.setLifecycleOwner(owner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id maps to the dirty bit 1 << id; for example, id 3 (flagB) sets 0x8.
    switch (localFieldId) {
        case 0:
            return onChangeTeamsList((LiveData<PagingData<ListItem>>) object, fieldId);
        case 1:
            return onChangeTeamLeft((TeamItemBinding) object, fieldId);
        case 2:
            return onChangeFlagA((LiveData<Boolean>) object, fieldId);
        case 3:
            return onChangeFlagB((LiveData<Boolean>) object, fieldId);
        case 4:
            return onChangeTeamRight((TeamItemBinding) object, fieldId);
        case 5:
            return onChangeFlagC((LiveData<Boolean>) object, fieldId);
        case 6:
            return onChangeRankingList((LiveData<RankingTeamRecyclableView>) object, fieldId);
    }
    // Unknown ids report no change, so no rebind is queued.
    return false;
  }
  private boolean onChangeTeamsList(LiveData<PagingData<ListItem>> object, int fieldId) {
    // Only the whole-object change id counts; any other field id is ignored.
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTeamLeft(TeamItemBinding object, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagA(LiveData<Boolean> object, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagB(LiveData<Boolean> object, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTeamRight(TeamItemBinding object, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagC(LiveData<Boolean> object, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRankingList(LiveData<RankingTeamRecyclableView> object, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the model variable is accepted; any other id returns false, so the caller knows nothing
    // was set.
    if (BindingIds.model == variableId) {
      setRankingModel((RankingChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRankingModel(RankingChildViewModel RankingModel) {
    this.mRankingModel = RankingModel;
    // Bit 0x80 is part of every mask, so a new model re-reads all five LiveData sources and
    // re-points their observers.
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives mid-pass sets new bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<PagingData<ListItem>> teamsList = null;
    PagingData<ListItem> teamsListValue = null;
    ProgressBarHandler progressHandler = null;
    LiveData<Boolean> flagA = null;
    Boolean flagAValue = null;
    LiveData<Boolean> flagB = null;
    Boolean flagBValue = null;
    LiveData<Boolean> flagC = null;
    Boolean flagCValue = null;
    LiveData<RankingTeamRecyclableView> rankingList = null;
    RankingTeamRecyclableView rankingListValue = null;
    // The model is read once. A null model leaves every LiveData and value null, and those nulls
    // are passed on to the registrations and the views.
    RankingChildViewModel rankingModel = this.mRankingModel;

    // 0x1ed is the union of the per-source masks below. It leaves out 0x2 and 0x10, so changes
    // reported by the included rows do not re-read model data.
    if ((dirtyFlags & 0x1edL) != 0) {


      // Mask 0x181 is the teams-list bit 0x1 plus model 0x80 and full rebind 0x100; the same
      // pattern gives 0x188, 0x1a0, 0x184 and 0x1c0 for the other sources.
      if ((dirtyFlags & 0x181L) != 0) {

        if (rankingModel != null) {
          teamsList = rankingModel.getRankingList();
        }
        // Re-points local field 0 at the current list, so its later changes come back through
        // onChangeTeamsList.
        updateLiveDataRegistration(0, teamsList);


        if (teamsList != null) {
          teamsListValue = teamsList.getValue();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {

        if (rankingModel != null) {
          flagB = rankingModel.getLoading();
        }
        updateLiveDataRegistration(3, flagB);


        if (flagB != null) {
          flagBValue = flagB.getValue();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {

        if (rankingModel != null) {
          flagC = rankingModel.getRefreshing();
        }
        updateLiveDataRegistration(5, flagC);


        if (flagC != null) {
          flagCValue = flagC.getValue();
        }
      }
      // The progress flag is reached through the model's ProgressBarHandler, so if either is null,
      // flagA stays null.
      if ((dirtyFlags & 0x184L) != 0) {

          if (rankingModel != null) {
              progressHandler = rankingModel.getProgressBar();
          }

        if (progressHandler != null) {
          flagA = progressHandler.getLoading();
        }
        updateLiveDataRegistration(2, flagA);


        if (flagA != null) {
          flagAValue = flagA.getValue();
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {

        if (rankingModel != null) {
          rankingList = rankingModel.getRankingState();
        }
        updateLiveDataRegistration(6, rankingList);


        if (rankingList != null) {
          rankingListValue = rankingList.getValue();
        }
      }
    }
    // Both rows receive the same ranking-state value. A change to that state alone (0x40) updates
    // only the rows.
    if ((dirtyFlags & 0x1c0L) != 0) {

      this.teamLeft.setTeamModel(rankingListValue);
      this.teamRight.setTeamModel(rankingListValue);
    }
    // Worked case: only 0x8 is set. 0x8 & 0x188 is nonzero, so the left row's flag and the bottom
    // divider update; 0x8 & 0x1a0 is zero, so the right side is left alone.
    if ((dirtyFlags & 0x188L) != 0) {

      this.teamLeft.setTeamFlag(flagBValue);
      ViewHelpers.setVisibleOrGone(this.dividerBottom, flagBValue, null);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      this.teamRight.setTeamFlag(flagCValue);
      ViewHelpers.setVisibleOrGone(this.dividerTop, flagCValue, null);
    }
    if ((dirtyFlags & 0x184L) != 0) {

      ViewHelpers.setVisibleOrGone(this.progressBar, flagAValue, null);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      ViewHelpers.setPagingDataAndScroll(this.recyclerView, teamsListValue,
            null, null, null);
    }
    // Children bind in the same pass, after their setters above, so the rows show the values just
    // set.
    ViewDataBinding.executeBindingsOn(teamRight);
    ViewDataBinding.executeBindingsOn(teamLeft);
    // The stub has a binding only once it is inflated, hence the null check.
    if(emptyStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
    }
  }

  static {
    // Eight slots; the root (index 0) includes two item_ranking_team layouts, bound into slots 5
    // and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"item_ranking_team", "item_ranking_team"}
        , new int[] {5, 6}
        , new int[] {Layouts.itemRankingTeam, Layouts.itemRankingTeam});
    sViewsWithIds = new SparseIntArray();
    // The stub is found by id and placed in slot 7.
    sViewsWithIds.put(ViewIds.emptyStub, 7);
  }
}
