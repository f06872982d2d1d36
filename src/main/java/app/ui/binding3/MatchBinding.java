/*
 * Binds a header whose body is an included match layout. The date text is set here, while the
 * match model goes to matchInclude, a separate binding refreshed in the same pass. Dirty bit 1
 * records a change reported by the include, bit 2 a new ScoreMatchDetailHeaderRecyclableView, and
 * bit 4 invalidateAll. executeBindings rewrites its own views only for bits 2 and 4, but always
 * runs the include's pending bindings; hasPendingBindings and invalidateAll also reach into the
 * include.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.MatchUiModel;

import adapters.TextBindingAdapter;
import res.BindingIds;
import scorelayouts.LayoutIds;
import app.ui.score.ScoreMatchDetailHeaderRecyclableView;

public class MatchBinding
  extends BaseMatchBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    // Registers one include under root slot 0: the layout tagged "_match" fills array slot 2 with
    // a binding for LayoutIds.match instead of a plain view.
    sIncludes.setIncludes(0, new String[] { "_match" }, new int[] { 2 }, new int[] { LayoutIds.match });
    sViewsWithIds = null;
  }
  
  public MatchBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Three slots: 0 the root, 1 the date text, 2 the included match binding. No view is looked up
    // by id.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private MatchBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 1 declares one observable field, index 0, which onFieldChange routes to the include.
    super(paramDataBindingComponent, paramView, 1, (MatchBaseBinding)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[1]);
    // Marks this binding as the include's container.
    setContainedBinding(this.matchInclude);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.dateText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onMatchIncludeChanged(MatchBaseBinding paramMatchBaseBinding, int paramInt)
  {
    // Only a BindingIds.all notification from the include sets bit 1; other property ids are
    // reported as not handled.
    if (paramInt == BindingIds.all) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field index 0 is the include, the only observed field; any other index is ignored.
    if (paramInt1 != 0) {
      return false;
    }
    return onMatchIncludeChanged((MatchBaseBinding)paramObject, paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (BindingIds.item == paramInt)
    {
      setViewModel((ScoreMatchDetailHeaderRecyclableView)paramObject);
      return true;
    }
    return false;
  }
  
  public void setViewModel(ScoreMatchDetailHeaderRecyclableView paramScoreMatchDetailHeaderRecyclableView)
  {
    this.viewModel = paramScoreMatchDetailHeaderRecyclableView;
    synchronized (this)
    {
      // A new model uses bit 2 because bit 1 is already taken by the include.
      this.dirtyFlags |= 2L;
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
      this.dirtyFlags = 0L;
    }
    ScoreMatchDetailHeaderRecyclableView localViewModel = this.viewModel;
    // Mask 0x6 keeps bits 2 and 4. A change reported only by the include leaves l at 1, which
    // masks to 0, so the date is not rewritten, yet the include still binds below.
    l &= 0x6;
    MatchUiModel localMatchUiModel = null;
    String str;
    if (l != 0L)
    {
      // localMatchUiModel is declared null up front, so it stays null when the block is skipped
      // and setModel is never reached with a stale value.
      if (localViewModel != null) {
        localMatchUiModel = localViewModel.getMatch();
      } else {
        localMatchUiModel = null;
      }
      // A null view model or null match gives a null date and hands null to the include.
      str = localMatchUiModel != null ? localMatchUiModel.getDate() : null;
    }
    else
    {
      str = null;
    }
    if (l != 0L)
    {
      // The include gets the model before its bindings run just below, so it shows the new match
      // in this same pass.
      this.matchInclude.setModel(localMatchUiModel);
      TextBindingAdapter.setText(this.dateText, str);
    }
    // Runs outside the dirty check, so pending work inside the include executes even when this
    // binding had nothing of its own to do.
    ViewDataBinding.executeBindingsOn(this.matchInclude);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, since this binding's executeBindings is
    // what runs it.
    if (this.matchInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 4 replaces any pending bits and forces this binding's own views to rebind.
      this.dirtyFlags = 4L;
    }
    // The include is invalidated separately, so its views are rewritten on the next pass too.
    this.matchInclude.invalidateAll();
    requestRebind();
  }
}
