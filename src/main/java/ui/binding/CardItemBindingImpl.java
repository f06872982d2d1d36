/*
 * Fills a talent card from a ChooseTalentRecyclableView. setItem records the item, marks it dirty
 * and asks for a rebind; executeBindings later reads the item's colors, texts and image URL and
 * pushes them into the card views. A long bit mask, shared under the object's lock, tracks what
 * changed: bit 0x1 for a new item and 0x2 for a full invalidation. Nothing observable is
 * registered, so values read from the item only refresh on the next setItem or invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewHelpers;
import app.onboarding.view.ChooseTalentRecyclableView;
import ui.databinding.BR;

public class CardItemBindingImpl extends ui.binding.CardItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the inflated tree into a four-slot array; with no includes and no id map,
    // slots 0 to 3 come only from tagged views, and the private constructor casts them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.card.MaterialCardView) bindings[0]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
      );
    // Clearing the tags removes the markers mapBindings used to find these views, so they do not
    // stay on the views after binding.
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.avatarImage.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so it replaces the all-ones starting mask with 0x2
    // rather than adding to it.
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
      setItem((ChooseTalentRecyclableView) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable ChooseTalentRecyclableView item) {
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
    int itemGetBackgroundTint = 0;
    java.lang.String itemImageUrl = null;
    java.lang.String itemTalentName = null;
    java.lang.String itemTalentDescription = null;
    int itemGetIconTint = 0;
    int itemGetTextTint = 0;
    ChooseTalentRecyclableView item = this.item;

    // Mask 0x3 covers both bits, so a new item and a full invalidation take the same path. A null
    // item leaves every tint at 0, a fully transparent color, and every text and URL null, and
    // those defaults are still applied below.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getBackgroundTint(context)
                    itemGetBackgroundTint = item.getBackgroundTint(getRoot().getContext());
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.talentName
                    itemTalentName = item.getTalentName();
                    // read item.talentDescription
                    itemTalentDescription = item.getTalentDescription();
                    // read item.getIconTint(context)
                    itemGetIconTint = item.getIconTint(getRoot().getContext());
                    // read item.getTextTint(context)
                    itemGetTextTint = item.getTextTint(getRoot().getContext());
                }
    }

        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(itemGetBackgroundTint);
            this.titleText.setTextColor(itemGetTextTint);
            TextViewBindingAdapter.setText(this.titleText, itemTalentDescription);
            this.subtitleText.setTextColor(itemGetIconTint);
            TextViewBindingAdapter.setText(this.subtitleText, itemTalentName);
            ViewHelpers.loadWebImage(this.avatarImage, itemImageUrl, null, null);
        }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
