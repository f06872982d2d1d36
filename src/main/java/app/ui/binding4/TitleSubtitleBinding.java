/*
 * Shows a BonusPointsView's label in the title text view of a layout that also holds a subtitle
 * view. The model comes through setVariable under BR.model or BR.item, or through setViewModel
 * directly, which sets dirty bit 1 and requests a rebind. executeBindings takes and clears the
 * bits under the lock and writes the label through TextBindingAdapter when bit 1 or the
 * full-rebind bit 2 is set; subtitleText is not written here.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.core.BR;
import app.core.ViewIds;
import app.model2.BonusPointsView;

public class TitleSubtitleBinding extends TitleSubtitleBaseBinding {
    /**
     * subtitleText sits in slot 2 by id; the root and titleText are slots 0 and 1 by layout tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(ViewIds.subtitleText, 2);
    }

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // The all-ones start value is overwritten by invalidateAll below, which leaves only bit 2
        // and schedules the first pass.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero bits mean a pass is due, whether from a new model or a full invalidation.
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
        // Once the id check has matched, any non-null object that is not a BonusPointsView throws
        // at this cast.
        setViewModel((BonusPointsView) variable);
        return true;
    }

    public void setViewModel(BonusPointsView aViewModel) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BonusPointsView viewModel = this.viewModel;
        String label = null;
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            label = viewModel.getLabel();
        }
        if ((3 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, label);
        }
    }
}
