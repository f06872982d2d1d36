/*
 * Shows a BonusLabelView as one text view that carries both the model's label and an icon
 * drawable. The model arrives through setVariable or setViewModel, which set dirty bit 1 and
 * request a rebind. executeBindings takes the bits and, when bit 1 or the full-rebind bit 2 is
 * set, asks the model for the label and for an icon loaded with the root view's context, then
 * applies both to labelText.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.core.BR;
import app.model2.BonusLabelView;

public class DrawableLabelBinding extends LabelBaseBinding {
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public DrawableLabelBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed: both slots, the root layout at 0 and labelText at 1, are found
        // through layout tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private DrawableLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Either variable id is accepted, so the layout can be bound as model or as item; any
        // other id returns false for the caller to handle.
        if (BR.model != variableId && BR.item != variableId) {
            return false;
        }
        setViewModel((BonusLabelView) variable);
        return true;
    }

    public void setViewModel(BonusLabelView aViewModel) {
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
        BonusLabelView viewModel = this.viewModel;
        String label = null;
        Drawable loadIcon = null;
        // With a null model both values stay null, and the adapter calls below still run, with
        // null arguments.
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            label = viewModel.getLabel();
            // The icon is loaded again on every pass that sets either bit; it is not kept between
            // passes.
            loadIcon = viewModel.loadIcon(getRoot().getContext());
        }
        if ((3 & dirtyFlags) != 0) {
            TextBindingAdapter.setDrawable(this.labelText, loadIcon);
            TextBindingAdapter.setText(this.labelText, label);
        }
    }
}
