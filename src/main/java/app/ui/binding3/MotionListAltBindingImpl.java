/*
 * Binds a MotionLayout list screen to a ScoreMenuViewModel: the list LiveData fills the
 * RecyclerView, and the menu LiveData's HeaderUiModel goes to the included header binding. Setting
 * the view model or a LiveData change ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, re-reads sources by mask, writes the views and
 * then runs the header's own pending bindings. The lifecycle owner, invalidation and pending
 * checks are also forwarded to the header.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import java.util.List;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.toolbar.HeaderUiModel;
import score.competition.BindingIds;
import score.competition.ViewIds;
import score.competition.viewmodel.ScoreMenuViewModel;

public class MotionListAltBindingImpl extends MotionListAltBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIndexes;
    // bit 0: list, bit 1: header binding, bit 2: header model, bit 3: view model, bit 4: full rebind
    private long dirtyFlags = -1L;
    public MotionListAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    static {
        // Layout 0 includes one layout, tagged "_header", which is placed at array slot 2 and
        // identified by CommonViewTypes.header; the image and spacer take slots 3 and 4 by id.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0
            , new String[] {"_header"}
            , new int[] {2}
            , new int[] {app.res.CommonViewTypes.header});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.image, 3);
        viewIndexes.put(ViewIds.spacer, 4);
    }

    private MotionListAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // There are 3 observer slots: 0 for the list, 1 for the header binding and 2 for the menu
        // LiveData. Array slot 0 is the MotionLayout root and slot 1 is the list.
        super(bindingComponent, root, 3
            , (app.databinding.ToolbarBaseBinding) objects[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) objects[0]
            , (androidx.appcompat.widget.AppCompatImageView) objects[3]
            , (androidx.recyclerview.widget.RecyclerView) objects[1]
            , (android.widget.Space) objects[4]
            );
        // Marks the header as a binding contained in this one.
        setContainedBinding(this.headerBinding);
        this.motionLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll also invalidates the header, so both are rebound on the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.lifecycle.LiveData<List<ListItem>>) object, fieldId);
            case 1 :
                return onHeaderChanged((app.databinding.ToolbarBaseBinding) object, fieldId);
            case 2 :
                return onStateChanged((androidx.lifecycle.LiveData<HeaderUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData<List<ListItem>> liveData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is in none of the masks in executeBindings, so a header binding change alone updates
     * neither the list nor the header model; only the closing executeBindingsOn call acts on it.
     */
    private boolean onHeaderChanged(app.databinding.ToolbarBaseBinding headerBinding, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<HeaderUiModel> liveData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The header gets the same owner, so its LiveData observers follow this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ScoreMenuViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 3 is in both 0x19 and 0x1c, so a new model re-reads both the list and the menu.
     */
    @Override
    public void setViewModel(ScoreMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock, so bits set during this pass wait for the next
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<app.list2.ListItem> viewModelListValue = null;
        androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> viewModelList = null;
        score.competition.viewmodel.ScoreMenuViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<app.toolbar.HeaderUiModel> viewModelMenu = null;
        app.toolbar.HeaderUiModel viewModelMenuValue = null;

        // 0x19 selects list work (bits 0, 3 and 4) and 0x1c selects menu work (bits 2, 3 and 4). A
        // menu change gives 0x4: 0x4 & 0x19 is 0 and 0x4 & 0x1c is 4, so only the header model is
        // read and passed on.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getList()
                        viewModelList = viewModel.getList();
                    }
                // Slot 0 follows the current list LiveData; a null view model registers null, and
                // the list gets null.
                updateLiveDataRegistration(0, viewModelList);


                if (viewModelList != null) {
                    // read androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>>.getValue()
                    viewModelListValue = viewModelList.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getMenu()
                        viewModelMenu = viewModel.getMenu();
                    }
                updateLiveDataRegistration(2, viewModelMenu);


                if (viewModelMenu != null) {
                    // read androidx.lifecycle.LiveData<app.toolbar.HeaderUiModel>.getValue()
                    viewModelMenuValue = viewModelMenu.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model or an unset menu value hands null to the header.
            this.headerBinding.setViewModel(viewModelMenuValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelListValue, null, null, null);
        }
        // This runs on every pass whatever the bits, so the header's pending updates are applied
        // alongside this binding's.
        executeBindingsOn(this.headerBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any own bit is set or while the header reports pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
                return true;
        }
        return false;
    }
}
