/*
 * Binds a card holding a title and a RecyclerView from a
 * ScoreCompetitionRankingGroupRecyclableView. executeBindings writes the model's title to
 * secondText and passes its item list to ViewHelpers.setItemsAndScroll. Five other texts are
 * located by id and kept as fields, but the bind pass does not write them. setViewModel sets bit 1
 * and invalidateAll sets bit 2, and either one causes a full rewrite on the next executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import res.BindingIds;
import ids.ViewIds;
import app.list2.ListItem;
import app.ui.score.ScoreCompetitionRankingGroupRecyclableView;

public class SectionBinding
  extends BaseSectionBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * The root view in slot 0, holding the content layout in slot 1.
   */
  private final MaterialCardView cardView;
  private final ConstraintLayout contentLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;
  /**
   * Null when the mapped array holds nothing in slot 4.
   */
  private final GuidelinesBinding includedBinding;
  
  static
  {
    // Five texts are looked up by id into slots 5 to 9 instead of by layout tag.
    sViewsWithIds.put(ViewIds.fourthText, 5);
    sViewsWithIds.put(ViewIds.sixthText, 6);
    sViewsWithIds.put(ViewIds.firstText, 7);
    sViewsWithIds.put(ViewIds.thirdText, 8);
    sViewsWithIds.put(ViewIds.fifthText, 9);
  }
  
  public SectionBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Ten slots: 0 card, 1 content layout, 2 second text, 3 recycler, 4 guidelines view, 5 fourth,
    // 6 sixth, 7 first, 8 third, 9 fifth.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }
  
  private SectionBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Casts follow the base constructor's order (first, second, third, recycler, fourth, fifth,
    // sixth), so slot 7 becomes firstText and slot 2 secondText.
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[7], (AppCompatTextView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[8], (RecyclerView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[9], (AppCompatTextView)paramArrayOfObject[6]);
    // Tags are cleared only on the views found by tag; the five id-found texts keep theirs.
    this.secondText.setTag(null);
    this.cardView = ((MaterialCardView)paramArrayOfObject[0]);
    this.cardView.setTag(null);
    this.contentLayout = ((ConstraintLayout)paramArrayOfObject[1]);
    this.contentLayout.setTag(null);
    Object localObject = paramArrayOfObject[4];
    // With no include table, this view arrives as a plain View and is bound here; the null check
    // leaves the field null when the slot is empty.
    this.includedBinding = localObject != null ? GuidelinesBinding.bind((View)localObject) : null;
    this.recyclerView.setTag(null);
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
      // Any object passed as item must be the group view model type, or the cast throws
      // ClassCastException.
      setViewModel((ScoreCompetitionRankingGroupRecyclableView)paramObject);
      return true;
    }
    return false;
  }
  
  public void setViewModel(ScoreCompetitionRankingGroupRecyclableView paramScoreCompetitionRankingGroupRecyclableView)
  {
    this.viewModel = paramScoreCompetitionRankingGroupRecyclableView;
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
    ScoreCompetitionRankingGroupRecyclableView localViewModel = this.viewModel;
    // Keeps bits 1 and 2; either one rewrites the title and the list.
    l &= 0x3;
    String str;
    List<ListItem> localList;
    // A null model still passes the dirty check below, so the title becomes null and a null list
    // goes to the recycler helper.
    if ((l != 0L) && (localViewModel != null))
    {
      str = localViewModel.getTitle();
      localList = localViewModel.getItems();
    }
    else
    {
      str = null;
      localList = null;
    }
    if (l != 0L)
    {
      TextBindingAdapter.setText(this.secondText, str);
      // The list goes to ViewHelpers.setItemsAndScroll with its other three arguments passed as
      // null.
      ViewHelpers.setItemsAndScroll(this.recyclerView, localList, null, null, null);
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
