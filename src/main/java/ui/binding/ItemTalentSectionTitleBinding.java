/*
 * Binds a section-title list item to a single TextView that is itself the layout's root. setItem
 * stores the item and schedules a rebind; executeBindings writes item.title into the view. Nothing
 * is observed, so the title is read only on a pass triggered by setItem or invalidateAll.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recyclableview.SectionTitleRecyclableView;
import com.lanrirel.willy.BR;

/** Binding of item_talent_section_title: the root TextView shows item.title. */
public class ItemTalentSectionTitleBinding extends ViewDataBinding {
  public final TextView titleText;

  @Nullable
  protected SectionTitleRecyclableView mItem;

  /**
   * Bits: 1 item set, 2 full invalidation; only hasPendingBindings reads them.
   */
  private long mDirtyFlags = -1L;

  public ItemTalentSectionTitleBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // One slot: the root, which is the title view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemTalentSectionTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields; onFieldChange ignores every call.
    super(bindingComponent, root, 0);
    this.titleText = (TextView) bindings[0];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((SectionTitleRecyclableView) variable);
      return true;
    }
    return false;
  }

  public void setItem(@Nullable SectionTitleRecyclableView item) {
    mItem = item;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.item);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    SectionTitleRecyclableView item = mItem;
    // A null item clears the text, so binding a null item leaves no old title on screen.
    titleText.setText(item != null ? item.getTitle() : null);
  }
}
