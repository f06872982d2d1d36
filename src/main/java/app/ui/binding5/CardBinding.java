/*
 * Fills a MaterialCardView and three text views from a NotificationRecyclableView. The title, date
 * and content strings go into titleText, subtitleText and footerText. Each text view's visibility
 * follows whether its string is non-null. An int read from getStatusText becomes the card's stroke
 * colour. Setters mark bits in a lock-guarded dirty field and request a rebind, and
 * executeBindings consumes the bits and writes all four views in one pass.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewHelpers;
import app.notifications.NotificationRecyclableView;
import app.ui.BR;
import adapters.TextBindingAdapter;

public class CardBinding extends CardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long m_DirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        boolean viewModelTextIsNotNull = false;
        // If the model is null, this stays 0, and 0 is given to setStrokeColor.
        int viewModelStrokeColor = 0;
        boolean viewModelDateIsNotNull = false;
        boolean viewModelCategoryIsNotNull = false;
        String viewModelText = null;
        String viewModelCategory = null;
        String viewModelDate = null;

        // Taking and clearing the flags under the lock means bits set by a concurrent setter
        // survive for the next pass.
        synchronized (this) {
            _dirtyFlags = m_DirtyFlags;
            m_DirtyFlags = 0;
        }
        NotificationRecyclableView viewModel = mViewModel;
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            if(viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getTitle();
                // read viewModel.strokeColor
                viewModelStrokeColor = viewModel.getStatusText(getRoot().getContext());
                // read viewModel.date
                viewModelDate = viewModel.getDate();
                // read viewModel.category
                viewModelCategory = viewModel.getContent();
            }

            // These flags are set outside the null check, so they are also right for a null model.
            // For example, if getDate returns null while the other two are non-empty, only
            // subtitleText gets false.
            viewModelCategoryIsNotNull = viewModelCategory != null;
            viewModelTextIsNotNull = viewModelText != null;
            viewModelDateIsNotNull = viewModelDate != null;
        }
        // batch finished
        if((_dirtyFlags & 0x3L/*0x1 | 0x2*/) != 0) {
            // All seven writes run together whenever either bit is set. A change to one string
            // also rewrites the others.
            this.cardView.setStrokeColor(viewModelStrokeColor);
            TextBindingAdapter.setText(this.titleText, viewModelText);
            ViewHelpers.setVisibleOrGone(this.titleText, viewModelTextIsNotNull, null);
            TextBindingAdapter.setText(this.subtitleText, viewModelDate);
            ViewHelpers.setVisibleOrGone(this.subtitleText, viewModelDateIsNotNull, null);
            TextBindingAdapter.setText(this.footerText, viewModelCategory);
            ViewHelpers.setVisibleOrGone(this.footerText, viewModelCategoryIsNotNull, null);
        }
    }

    /**
     * Four views are mapped. Index 0 is the card (the root), 1 is titleText, 2 is subtitleText and
     * 3 is footerText, as the private constructor's casts show.
     */
    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));  }
    private CardBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // mapBindings finds these views by their tags. After the views are stored in fields, the
        // tags are cleared.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with the single 0x2 bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                m_DirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (m_DirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only BR.item is recognised. For anything else the method returns false and leaves
            // the model unchanged.
            if (BR.item == variableId) {
                setCardState((NotificationRecyclableView) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardState(@Nullable NotificationRecyclableView CardState) {
        this.mViewModel = CardState;
        synchronized(this) {
            // OR keeps a pending full-refresh bit while adding the model bit.
            m_DirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist (local field count 0), so nothing here sets a flag.
        switch (localFieldId) {
        }
        return false;
    }
}
