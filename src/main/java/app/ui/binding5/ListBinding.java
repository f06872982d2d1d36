/*
 * Binds an EditUserProfileViewModel to a layout whose only bound view is the recycler list, filled
 * from the view model's getMainPage LiveData. setViewModel sets bit 0x2, an emission of the
 * observed LiveData sets 0x1, and invalidateAll sets 0x4. executeBindings clears the bits,
 * re-registers the observer on getMainPage's current LiveData and passes its value to
 * ViewHelpers.setItemsAndScroll.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirel.domain.widget.WilliToolbar;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.res.BR;
import app.res.ResourceIds;
import app.userprofile.EditUserProfileViewModel;

import java.util.List;

public class ListBinding extends ListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon and the toolbar need an id lookup; slot 1, the recycler list, has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.imageIcon, 2);
        sViewsWithIds.put(ResourceIds.toolbar, 3);
    }

    private final ConstraintLayout mRootView;
    /**
     * The constructor's invalidateAll replaces this -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: root, list, icon and toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the main-page LiveData.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[1]
                , (WilliToolbar) bindings[3]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        // Runs the first bind, so the list is set, to null, even before a view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x4 alone satisfies the 0x7 test.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditUserProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditUserProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 forces the next pass to fetch getMainPage from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists; other ids return false and trigger nothing.
                return onChangeItemList((LiveData<List<ListItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemList(LiveData<List<ListItem>> ItemList, int fieldId) {
        // Sets bit 0x1; returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a change that arrives mid-pass for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditUserProfileViewModel viewModel = this.viewModel;
        List<ListItem> ViewModelItemList = null;

        // 0x7 spans all three bits, so a list emission, a new view model or an invalidation each
        // repeats the full read; for example, dirtyFlags 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {

            LiveData<List<ListItem>> ViewModelMainPage = null;
            if (viewModel != null) {
                // read viewModel.getMainPage()
                ViewModelMainPage = viewModel.getMainPage();
            }
            // Passing null when there is no view model removes the previous observer, so an old
            // model's list no longer triggers rebinds.
            updateLiveDataRegistration(0, ViewModelMainPage);


            if (ViewModelMainPage != null) {
                // read viewModel.getMainPage().getValue()
                ViewModelItemList = ViewModelMainPage.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null reaches the list when either the view model or the LiveData's value is missing.
            ViewHelpers.setItemsAndScroll(this.recyclerList, ViewModelItemList, null, null, null);
        }
    }
}
