/*
 * Binds a MultiChoiceContainerItem onto a card layout that holds a RecyclerView and two text
 * views. The constructor maps the inflated views, clears their binding tags and calls
 * invalidateAll. setViewModel or setVariable stores the item and sets a dirty bit. The data
 * binding runtime later calls executeBindings, which reads the item once and pushes its items,
 * points text, points drawable and title into the views. mDirtyFlags is the state the setters and
 * the binding pass share: bit 0x1 means a new item and bit 0x2 means a full rebind, and every read
 * or write of it happens under the instance lock.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.prediction.items.MultiChoiceContainerItem;
import app.list2.ListItem;
import app.binding.ViewHelpers;
import resources.BR;
import resources.ViewIds;
import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;

public class CardListBinding extends CardListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that have an id but no binding expression. The card is stored at slot 4 of the
     * array that mapBindings fills, after the bound slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.itemListCard, 4);

    }

    private final ConstraintLayout rootView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of slots in the bindings array: the root, three bound views and the
        // id-only card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[4]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Cleared after mapBindings has used the tags to locate the views, so the views carry no
        // leftover binding tags.
        this.itemList.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Lets the root view lead back to this binding object.
        setRootTag(root);
        // Forces a first pass, so the views get their null-item state even before any item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both variable ids go to the same setter, and a value that is not a
        // MultiChoiceContainerItem makes the cast throw ClassCastException. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setViewModel((MultiChoiceContainerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MultiChoiceContainerItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind is not downgraded to
            // a partial one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls can fold
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags under the lock. A setter that runs while binding is in
        // progress then sets a fresh bit and causes another pass, instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelPointsText = null;
        Drawable viewModelPointsDrawable = null;
        List<ListItem> viewModelItems = null;
        boolean viewModelIsTitledJavaLangObjectNull = false;
        MultiChoiceContainerItem viewModel = this.viewModel;
        boolean viewModelIsTitled = false;

        // 0x3 covers both bits, so a new item (0x1) and invalidateAll (0x2) each reach this block.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every value stays null or false: the list receives null items and
            // the subtitle is hidden.
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();

                viewModelIsTitled = viewModel.isTitled();
                viewModelPointsDrawable = viewModel.pointsDrawable(this.getRoot().getContext());
                viewModelPointsText = viewModel.getPointsText();
                viewModelTitle = viewModel.getTitle();
            }


            // Holds the same value as isTitled.
            viewModelIsTitledJavaLangObjectNull = (viewModelIsTitled) != (false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewHelpers.setItemsAndScroll(this.itemList, viewModelItems, null, null, null);
            // titleText shows the points text, with the points drawable as its background;
            // subtitleText shows the title.
            TextBindingAdapter.setText(this.titleText, viewModelPointsText);
            BackgroundBindingAdapters.setBackground(this.titleText, viewModelPointsDrawable);
            TextBindingAdapter.setText(this.subtitleText, viewModelTitle);
            // subtitleText is visible only when isTitled is true and is gone otherwise.
            ViewHelpers.setVisibleOrGone(this.subtitleText, viewModelIsTitledJavaLangObjectNull, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll has run since the last executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, since 0x2 on its own already makes every view
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
