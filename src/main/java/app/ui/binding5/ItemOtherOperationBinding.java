/*
 * Binds one row of the other-operations list from an OtherOperationItem. setItem stores the item,
 * marks bit 1 and requests a rebind, and invalidateAll marks bit 2. executeBindings clears the
 * flags and, for a non-null item, sets the icon and the text. It also resolves the item's color
 * resource once and applies it both as the icon tint and as the text color.
 */
package app.ui.binding5;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.items.OtherOperationItem;
import app.ui.BR;

/**
 * Binding of item_other_operation: one operation of the other-operations page; its root (id
 * clickView) takes the row's click, iconImage (binding_1) shows item.icon and text (binding_2)
 * item.text, both in item.color.
 */
public class ItemOtherOperationBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView text;

    @Nullable
    protected OtherOperationItem mItem;

    private long mDirtyFlags = -1L;

    public ItemOtherOperationBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemOtherOperationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.text = (AppCompatTextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything, and bit 1 means a new item.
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
            setItem((OtherOperationItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable OtherOperationItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Nullable
    public OtherOperationItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being checked, so every pass rebinds from the current
        // item.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        OtherOperationItem item = mItem;
        // A null item returns early, so the views keep whatever the previous bind gave them.
        if (item == null) return;
        // getColor is a color resource id, resolved here against the root view's context. The
        // single resolved value then feeds both the icon tint and the text color.
        int color = ContextCompat.getColor(getRoot().getContext(), item.getColor());
        // getIcon is a drawable resource id, so it is passed to setImageResource rather than
        // loaded by an adapter.
        iconImage.setImageResource(item.getIcon());
        iconImage.setImageTintList(ColorStateList.valueOf(color));
        TextBindingAdapter.setText(text, item.getText());
        text.setTextColor(color);
    }
}
