/*
 * Fills a card layout from a ScoreCompetitionScorerRecyclableView. setViewModel stores the model,
 * sets dirty bit 1 and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock and, if a relevant bit was set, writes the title, subtitle, footer, logo
 * and the root's content description. invalidateAll sets bit 2 instead, which forces the same
 * refresh without a new model. The avatar view is located but never written here.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.data.local.model.base.ImageItem;

import adapters.TextBindingAdapter;
import res.BindingIds;
import ids.ViewIds;
import binding.ImageBindingAdapter;
import app.ui.score.ScoreCompetitionScorerRecyclableView;

public class ImageCardBinding
  extends BaseImageCardBinding
{
  /**
   * No included layouts, so mapBindings gets no include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views found by id rather than by layout tag; only the avatar is listed.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(ViewIds.avatarImage, 5);
  }
  
  public ImageCardBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings walks the view tree into 6 slots: 0 root, 1 footer, 2 logo, 3 subtitle, 4 title,
    // 5 avatar (the last found by id), as the casts in the next constructor show.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private ImageCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 says no observable fields are tracked, which matches onFieldChange returning false.
    super(paramDataBindingComponent, paramView, 0, (ShapeableImageView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[4], (AppCompatImageView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[1]);
    // The binding tags only served to find these views in mapBindings, so they are cleared. The
    // avatar was found by id and is left untouched.
    this.titleText.setTag(null);
    this.logoImage.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(paramView);
    // Schedules the first bind with bit 2 set.
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // With no observed fields there is never a field change to handle.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only the item variable is accepted; false tells the caller the id is not known here. A value
    // of another type passed as item throws ClassCastException at the cast.
    if (BindingIds.item == paramInt)
    {
      setViewModel((ScoreCompetitionScorerRecyclableView)paramObject);
      return true;
    }
    return false;
  }
  
  public void setViewModel(ScoreCompetitionScorerRecyclableView paramScoreCompetitionScorerRecyclableView)
  {
    this.viewModel = paramScoreCompetitionScorerRecyclableView;
    // The model is written outside the lock; only the dirty bits are guarded, because
    // executeBindings reads and resets them under the same lock.
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // Listeners on this binding learn that item changed, and requestRebind schedules
    // executeBindings rather than running it now.
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    // Copying and zeroing the flags in one locked step means a setViewModel arriving during the
    // bind sets fresh bits for the next pass instead of being lost.
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ScoreCompetitionScorerRecyclableView localViewModel = this.viewModel;
    // Keeps bits 1 and 2. After invalidateAll l is 2, after setViewModel it is 1 or 3; any of
    // these rewrites all views.
    l &= 0x3;
    String str1;
    ImageItem localImageItem;
    String str2;
    String str3;
    String str4;
    // A null model with dirty bits still reaches the write block below, so each adapter gets null
    // and the card is emptied.
    if ((l != 0L) && (localViewModel != null))
    {
      str1 = localViewModel.getSubtitle();
      localImageItem = localViewModel.getLogo();
      str2 = localViewModel.getFooter();
      // The description needs a Context, taken from the root view.
      str3 = localViewModel.getContentDescription(getRoot().getContext());
      str4 = localViewModel.getTitle();
    }
    else
    {
      str1 = null;
      localImageItem = null;
      str4 = null;
      str2 = null;
      str3 = null;
    }
    if (l != 0L)
    {
      TextBindingAdapter.setText(this.titleText, str4);
      ImageBindingAdapter.loadImage(this.logoImage, localImageItem, null, null);
      TextBindingAdapter.setText(this.subtitleText, str1);
      TextBindingAdapter.setText(this.footerText, str2);
      // The root's description is set directly on the view, not through an adapter, and only when
      // the build SDK level reported by ViewDataBinding is at least 4.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.rootLayout.setContentDescription(str3);
      }
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True while any dirty bit is set, including bit 2 from the constructor's invalidateAll
      // until the first executeBindings clears it.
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
      // An assignment, not an OR: 2 replaces any pending bits, and that is harmless because
      // executeBindings treats bits 1 and 2 alike.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
}
