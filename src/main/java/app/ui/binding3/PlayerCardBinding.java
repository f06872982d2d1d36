/*
 * Fills a ranking row from a ScoreCompetitionRankingTeamRecyclableView. After setViewModel or
 * invalidateAll sets a dirty bit and requests a rebind, executeBindings reads the model's texts,
 * background color and content description, reaches into its TeamItem for the logo and team name,
 * and writes them all to the row. A guidelines view in slot 8 is wrapped with
 * GuidelinesBinding.bind when present. No observable fields are tracked, so only a new model or
 * invalidateAll triggers a refresh.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;
import androidx.databinding.adapters.Converters;
import res.BindingIds;
import binding.ImageBindingAdapter;
import app.ui.score.ScoreCompetitionRankingTeamRecyclableView;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;

public class PlayerCardBinding
  extends BasePlayerCardBinding
{
  /**
   * No include table and no id map, so every slot is found by its layout tag.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Null when the mapped array holds nothing in slot 8.
   */
  private final GuidelinesBinding includedBinding;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  public PlayerCardBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Nine slots: 0 root, 1 icon, 2 value, 3 detail, 4 badge, 5 name, 6 subtitle, 7 extra, 8 the
    // guidelines view.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  private PlayerCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Views are passed in the base constructor's order (name, icon, subtitle, value, detail,
    // extra, badge), which is why the array indices jump around.
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[5], (AppCompatImageView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[6], (AppCompatTextView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[7], (AppCompatTextView)paramArrayOfObject[4]);
    this.nameText.setTag(null);
    this.iconView.setTag(null);
    this.subtitleText.setTag(null);
    Object localObject = paramArrayOfObject[8];
    // Without an include table, this view arrives as a plain View, so it is bound here. The null
    // check leaves the field null when the slot is empty.
    this.includedBinding = localObject != null ? GuidelinesBinding.bind((View)localObject) : null;
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.valueText.setTag(null);
    this.detailText.setTag(null);
    this.extraText.setTag(null);
    this.badgeText.setTag(null);
    setRootTag(paramView);
    // Schedules the first bind with bit 2 set, so the row is filled even before any model arrives.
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
      // Any object passed as item must be this row's view model type, or the cast throws
      // ClassCastException.
      setViewModel((ScoreCompetitionRankingTeamRecyclableView)paramObject);
      return true;
    }
    return false;
  }
  
  public void setViewModel(ScoreCompetitionRankingTeamRecyclableView paramScoreCompetitionRankingTeamRecyclableView)
  {
    this.viewModel = paramScoreCompetitionRankingTeamRecyclableView;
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
      l = this.dirtyFlags;
      // Taking and clearing the bits together under the lock keeps a concurrent setViewModel's bit
      // for the next pass.
      this.dirtyFlags = 0L;
    }
    ScoreCompetitionRankingTeamRecyclableView localViewModel = this.viewModel;
    // Keeps bits 1 and 2; with either set, every view below is rewritten from scratch.
    l &= 0x3;
    String str1;
    int i;
    String str2;
    String str3;
    String str4;
    String str5;
    String str6;
    ImageItem localImageItem;
    String str7;
    if (l != 0L)
    {
      TeamItem localTeamItem;
      if (localViewModel != null)
      {
        str1 = localViewModel.getSubtitle();
        // The background color and the content description need a Context, read from the root
        // view.
        i = localViewModel.getBackgroundColor(getRoot().getContext());
        str2 = localViewModel.getName();
        str3 = localViewModel.getContentDescription(getRoot().getContext());
        localTeamItem = localViewModel.getTeam();
        str4 = localViewModel.getExtra();
        str5 = localViewModel.getDetail();
        str6 = localViewModel.getBadge();
      }
      else
      {
        str6 = null;
        str2 = null;
        str3 = null;
        localTeamItem = null;
        str4 = null;
        str5 = null;
        // With no model the color is 0, which as an ARGB int is fully transparent.
        i = 0;
        str1 = null;
      }
      // The team is checked on its own: a model with a null team still writes its own texts, while
      // the icon and value text get null.
      if (localTeamItem != null)
      {
        localImageItem = localTeamItem.getLogo();
        str7 = localTeamItem.getName();
      }
      else
      {
        str7 = null;
        localImageItem = null;
      }
    }
    else
    {
      str6 = null;
      str2 = null;
      str3 = null;
      str7 = null;
      str4 = null;
      str5 = null;
      localImageItem = null;
      i = 0;
      str1 = null;
    }
    if (l != 0L)
    {
      TextBindingAdapter.setText(this.nameText, str2);
      // The icon shows the team's logo, and the value text below gets the team's name, not a field
      // of the model itself.
      ImageBindingAdapter.loadImage(this.iconView, localImageItem, null, null);
      TextBindingAdapter.setText(this.subtitleText, str1);
      // convertColorToDrawable wraps the int color in a drawable; a color of 0, as with no model,
      // gives a transparent background.
      BackgroundBindingAdapters.setBackground(this.rootLayout, Converters.convertColorToDrawable(i));
      TextBindingAdapter.setText(this.valueText, str7);
      TextBindingAdapter.setText(this.detailText, str5);
      TextBindingAdapter.setText(this.extraText, str4);
      TextBindingAdapter.setText(this.badgeText, str6);
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        // Set directly on the root, and only when the build SDK level reported by ViewDataBinding
        // is at least 4.
        this.rootLayout.setContentDescription(str3);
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
