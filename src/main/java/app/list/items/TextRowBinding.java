/*
 * Binds one TextView to whichever row item the list passes: setVariable stores the item as an
 * Object and marks the binding dirty, and executeBindings picks the text by the item's type.
 */
package app.list.items;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.willy.BR;

/** Binding of item_prediction_title, item_prediction_description and item_prediction_spacer: one text line (TitleItem, DescriptionItem; empty for the spacer). */
public class TextRowBinding extends ViewDataBinding {

    private final TextView mText;
    /**
     * Held as Object because three layouts with different item types share this binding.
     */
    private Object mItem;
    private long mDirtyFlags = 1L;

    public TextRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable is accepted; other ids return false.
        if (BR.item == variableId) {
            mItem = variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A TitleItem or DescriptionItem supplies its text; any other item, such as the spacer's,
        // or null clears the view.
        String text = mItem instanceof TitleItem ? ((TitleItem) mItem).getText()
                : mItem instanceof DescriptionItem ? ((DescriptionItem) mItem).getText() : null;
        mText.setText(text);
    }
}
