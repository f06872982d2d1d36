/*
 * Shows a row item's page title in a single text view. setItem stores the item, sets dirty bit 0x1
 * under the object's lock and requests a rebind; executeBindings later reads the title and writes
 * it. Nothing is observed, so a title changed inside the same item only appears after another
 * setItem or invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.onboarding.view.PageTitleOnBoardingRecyclableView;
import ui.databinding.BR;

public class SimpleItemBindingImpl extends ui.binding.SimpleItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Both views are kept here rather than in the base class, so code outside this class cannot
   * reach them through the binding.
   */
  private final androidx.appcompat.widget.AppCompatTextView messageText;

  public SimpleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two slots: the root layout at 0 and the text view at 1, both found through their
    // binding tags since there is no id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SimpleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.messageText.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the starting all-ones mask becomes exactly 0x2 and
    // the first pass writes the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((PageTitleOnBoardingRecyclableView) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable PageTitleOnBoardingRecyclableView item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemPageTitle = null;
    PageTitleOnBoardingRecyclableView item = this.item;

    // Mask 0x3 treats a new item and a full invalidation alike. A null item leaves the title null,
    // which shows as empty text.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.pageTitle
                    itemPageTitle = item.getPageTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, itemPageTitle);
        }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
