/*
 * Binds a section title row from a NavigationItem, using only its title. setItem stores the item,
 * marks bit 1 and requests a rebind, and invalidateAll marks bit 2. executeBindings clears the
 * flags and writes the title through the shared text adapter on every pass.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.items.NavigationItem;
import app.ui.BR;

/**
 * Binding of item_section_title: a section title of the edit-profile page; its root (id clickView)
 * takes the row's click, and titleText (binding_1) shows item.title.
 */
public class ItemSectionTitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    @Nullable
    protected NavigationItem mItem;

    private long mDirtyFlags = -1L;

    public ItemSectionTitleBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and titleText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSectionTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (AppCompatTextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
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
        // Only the item id is accepted. Any other id, viewModel included, returns false.
        if (BR.item == variableId) {
            setItem((NavigationItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable NavigationItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Nullable
    public NavigationItem getItem() {
        return mItem;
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
        NavigationItem item = mItem;
        // A null item passes null text instead of returning early, so the view is always
        // rewritten. The adapter decides what null displays.
        TextBindingAdapter.setText(titleText, item != null ? item.getTitle() : null);
    }
}
