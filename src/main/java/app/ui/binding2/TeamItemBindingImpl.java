/*
 * Fills one team row from a RankingTeamRecyclableView and shows or hides the row based on a
 * Boolean flag. Both values arrive through setters, such as the calls from RankingBindingImpl,
 * which set a dirty bit and request a rebind. executeBindings then applies only the parts whose
 * bits are set. Nothing is observed directly, so the row changes only when a setter or
 * invalidateAll is called.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.ViewHelpers;
import ranking.RankingTeamRecyclableView;
import res.BindingIds;

public class TeamItemBindingImpl extends TeamItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // 0x1: team model, 0x2: team flag, 0x4: full rebind.
  private long mDirtyFlags = -1L;

  public TeamItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root layout at 0, the logo at 1, the subtitle at 2, the rank at 3 and the
    // name at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TeamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the row observes nothing, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2], (CircleImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.teamName.setTag(null);
    this.teamSubtitle.setTag(null);
    this.teamRank.setTag(null);
    this.teamLogo.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls in both masks 0x5 and 0x6, so a full rebind sets the text, image, tint and
      // visibility.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Accepts the model and flag variables by id; any other id returns false.
      if (BindingIds.teamModel == variableId) {
          setTeamModel((RankingTeamRecyclableView) variable);
      }
      else if (BindingIds.teamFlag == variableId) {
          setTeamFlag((Boolean) variable);
      }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTeamFlag(Boolean TeamFlag) {
    this.mTeamFlag = TeamFlag;
    synchronized(this) {
      // Bit 0x2 only matches mask 0x6, so a flag change touches visibility and leaves the text and
      // image alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.teamFlag);
    super.requestRebind();
  }
  public void setTeamModel(RankingTeamRecyclableView TeamModel) {
    this.mTeamModel = TeamModel;
    synchronized(this) {
      // Bit 0x1 only matches mask 0x5, so a new model refreshes the content but not the
      // visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.teamModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter that runs mid-pass queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String teamModelGetSubtitle = null;
    String teamModelGetAvatarUrl = null;
    int teamModelGetBackgroundColor = 0;
    RankingTeamRecyclableView teamModel = this.mTeamModel;
    Boolean teamFlag = this.mTeamFlag;
    String teamModelGetName = null;
    String teamModelGetRank = null;
    String teamModelGetDescription = null;

    if ((dirtyFlags & 0x5L) != 0) {



      // With a null model the strings stay null and the color stays 0, and those values are passed
      // to the views.
      if (teamModel != null) {
        teamModelGetSubtitle = teamModel.getFormattedPoints();
        teamModelGetAvatarUrl = teamModel.getAvatar();
        // The color and the description need a Context, taken from the root view.
        teamModelGetBackgroundColor = teamModel.getBackgroundColor(getRoot().getContext());
        teamModelGetName = teamModel.getAlias();
        teamModelGetDescription = teamModel.formatDescription(getRoot().getContext());
        teamModelGetRank = teamModel.getFormattedPositionRelative();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Content description is set from API 4; the background tint is set only from API 21, where
      // setBackgroundTintList exists.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
          this.root.setContentDescription(teamModelGetDescription);
      }
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
          // The color int is wrapped in a single-color ColorStateList for the tint.
          this.root.setBackgroundTintList(Converters.convertColorToColorStateList(teamModelGetBackgroundColor));
      }
      TextBindingAdapter.setText(this.teamName, teamModelGetName);
      TextBindingAdapter.setText(this.teamSubtitle, teamModelGetSubtitle);
      ViewHelpers.loadWebImage(this.teamLogo, teamModelGetAvatarUrl, null, null);
      TextBindingAdapter.setText(this.teamRank, teamModelGetRank);
    }
    // Worked case: setTeamFlag alone gives 0x2. 0x2 & 0x5 is zero and 0x2 & 0x6 is not, so only
    // the visibility update runs.
    if ((dirtyFlags & 0x6L) != 0) {

      ViewHelpers.setVisibleOrGone(this.root, teamFlag, null);
    }
  }

  static {
    sIncludes = null;
    // No included layouts and no views looked up by id alone.
    sViewsWithIds = null;
  }
}
