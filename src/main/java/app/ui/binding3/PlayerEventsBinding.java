/*
 * Shows up to two sets of soccer player events from a ScoreMatchDetailSoccerPlayersRecyclableView.
 * The primary set fills the title and score texts and the events group; the secondary set fills
 * the time and label texts and the secondary group. Each group is shown only when its set exists,
 * so a model with one set hides the other group. A refresh follows setViewModel or invalidateAll
 * setting a dirty bit and requesting a rebind; executeBindings then clears the bits under the lock
 * and rewrites every view.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.model.SoccerPlayerEventsUiModel;

import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import res.BindingIds;
import ids.ViewIds;
import app.ui.score.ScoreMatchDetailSoccerPlayersRecyclableView;

public class PlayerEventsBinding
  extends BasePlayerEventsBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the guideline is looked up by id; the other views are found by their layout tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    // The guideline goes to slot 7.
    sViewsWithIds.put(ViewIds.guideline, 7);
  }
  
  public PlayerEventsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Eight slots: 0 root, 1 secondary group, 2 events group, 3 time, 4 label, 5 score, 6 title, 7
    // guideline.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  private PlayerEventsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Casts follow the base constructor's order (events group, title, guideline, secondary group,
    // time, score, label), so slots 2 and 1 feed the two groups.
    super(paramDataBindingComponent, paramView, 0, (Group)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[6], (Guideline)paramArrayOfObject[7], (Group)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[4]);
    // Tags are cleared on the tag-found views only; the guideline, found by id, keeps its tag.
    this.eventsGroup.setTag(null);
    this.titleText.setTag(null);
    this.secondaryGroup.setTag(null);
    this.timeText.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.scoreText.setTag(null);
    this.labelText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (BindingIds.item == paramInt)
    {
      setViewModel((ScoreMatchDetailSoccerPlayersRecyclableView)paramObject);
      return true;
    }
    return false;
  }
  
  public void setViewModel(ScoreMatchDetailSoccerPlayersRecyclableView paramScoreMatchDetailSoccerPlayersRecyclableView)
  {
    this.viewModel = paramScoreMatchDetailSoccerPlayersRecyclableView;
    synchronized (this)
    {
      // Bit 1 marks a new model; executeBindings accepts it alongside invalidateAll's bit 2.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taking and clearing the bits in one locked step keeps any bit set during the bind for the
      // next pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ScoreMatchDetailSoccerPlayersRecyclableView localViewModel = this.viewModel;
    // Keeps bits 1 and 2; either one rewrites the whole row.
    l &= 0x3;
    // bool1 is false by default and becomes true only when a primary set exists; it controls the
    // events group.
    boolean bool1 = false;
    Drawable localDrawable1;
    String str1;
    String str2;
    String str3;
    boolean bool2;
    String str4;
    String str5;
    String str6;
    Drawable localDrawable2;
    if (l != 0L)
    {
      SoccerPlayerEventsUiModel localSecondaryEvents;
      SoccerPlayerEventsUiModel localPrimaryEvents;
      if (localViewModel != null)
      {
        localSecondaryEvents = localViewModel.getSecondaryEvents();
        localPrimaryEvents = localViewModel.getPrimaryEvents();
      }
      else
      {
        localSecondaryEvents = null;
        localPrimaryEvents = null;
      }
      // The secondary set supplies an icon, a name, formatted points and a display title; the icon
      // and the title need the root's Context.
      if (localSecondaryEvents != null)
      {
        localDrawable1 = localSecondaryEvents.getPointsIcon(getRoot().getContext());
        str1 = localSecondaryEvents.getName();
        str2 = localSecondaryEvents.formatPoints();
        str3 = localSecondaryEvents.getDisplayTitle(getRoot().getContext());
      }
      else
      {
        localDrawable1 = null;
        str1 = null;
        str2 = null;
        str3 = null;
      }
      // For example, a model with only primary events gives bool1 true and bool2 false: the events
      // group shows, the secondary group is hidden, and the secondary texts and icon are set to
      // null.
      bool2 = localSecondaryEvents != null;
      if (localPrimaryEvents != null) {
        bool1 = true;
      }
      if (localPrimaryEvents != null)
      {
        // The primary set fills the same four values, used for the title and score views.
        str4 = localPrimaryEvents.getName();
        str5 = localPrimaryEvents.formatPoints();
        str6 = localPrimaryEvents.getDisplayTitle(getRoot().getContext());
        localDrawable2 = localPrimaryEvents.getPointsIcon(getRoot().getContext());
      }
      else
      {
        localDrawable2 = null;
        str4 = null;
        str5 = null;
        str6 = null;
      }
    }
    else
    {
      // Nothing is dirty here, and every value is left null or false only because the write block
      // below is skipped as well.
      bool2 = false;
      localDrawable2 = null;
      localDrawable1 = null;
      str1 = null;
      str2 = null;
      str3 = null;
      str4 = null;
      str5 = null;
      str6 = null;
    }
    if (l != 0L)
    {
      // The group visibilities come from whether each set exists, not from its contents; the third
      // argument is passed as null.
      ViewHelpers.setVisibleOrGone(this.eventsGroup, bool1, null);
      TextBindingAdapter.setText(this.titleText, str4);
      ViewHelpers.setVisibleOrGone(this.secondaryGroup, bool2, null);
      TextBindingAdapter.setText(this.timeText, str1);
      // The score text takes the primary points icon as background and the primary formatted
      // points as text; the label text gets the secondary pair the same way.
      BackgroundBindingAdapters.setBackground(this.scoreText, localDrawable2);
      TextBindingAdapter.setText(this.scoreText, str5);
      TextBindingAdapter.setText(this.labelText, str2);
      BackgroundBindingAdapters.setBackground(this.labelText, localDrawable1);
      if (ViewDataBinding.getBuildSdkInt() >= 4)
      {
        // The content descriptions come from the display titles, not from the names shown as text,
        // and are set only when the build SDK level reported by ViewDataBinding is at least 4.
        this.titleText.setContentDescription(str6);
        this.timeText.setContentDescription(str3);
      }
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True while any dirty bit is set, including bit 2 from the constructor until the first
      // executeBindings.
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces any pending bits with 2, which executeBindings treats the same as a new model.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
}
