/*
 * Shows a LabelValueItem in a card: the item's label goes to titleText and its formatted value
 * goes to subtitleText, both through TextBindingAdapter. setVariable or setViewModel store the
 * item, set a dirty bit and request a rebind. The data binding runtime later runs executeBindings,
 * which takes and clears the bits under the instance lock. Nothing inside the item is observed, so
 * its later changes appear only after it is set again or invalidateAll runs.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import adapters.TextBindingAdapter;
import app.core.BR;
import app.core.ViewIds;
import app.prediction.items.LabelValueItem;

public class CardTextBinding2 extends GuidelineTextBaseBinding {
    /**
     * Only the guideline is found by id, into slot 3. Slots 0 to 2 are the card, title and
     * subtitle, located through their layout tags, which the constructor then clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final MaterialCardView mboundView0;

    static {
        viewIdMap.put(ViewIds.guideline, 3);
    }

    public CardTextBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private CardTextBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Guideline) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // -1 has every bit set; invalidateAll just below narrows it to the full-rebind bit.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object changedObject, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind and bit 1 marks a new view model; executeBindings tests
            // both with the mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model != variableId && BR.item != variableId) {
            return false;
        }
        // A model of another type fails this cast. Null is accepted and makes executeBindings pass
        // null for both texts.
        setViewModel((LabelValueItem) variable);
        return true;
    }

    public void setViewModel(LabelValueItem aViewModel) {
        this.viewModel = aViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setViewModel that lands during this
            // pass sets bit 1 again and triggers its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelValueItem viewModel = this.viewModel;
        String label = null;
        String formattedValue = null;
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            label = viewModel.getLabel();
            formattedValue = viewModel.getFormattedValue();
        }
        if ((3 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, label);
            TextBindingAdapter.setText(this.subtitleText, formattedValue);
        }
    }
}
