/*
 * Drives a MotionLayout menu screen from a ScoreCompetitionMenuViewModel: its menu-items LiveData
 * fills the RecyclerView, and its header LiveData supplies the HeaderUiModel for the included
 * header binding. The setter and observed changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads only the matching sources, writes the views
 * and finally flushes the header binding. The header also receives this binding's lifecycle owner
 * and invalidation, and its pending state counts toward hasPendingBindings.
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
import score.competition.viewmodel.ScoreCompetitionMenuViewModel;

public class MotionListBindingImpl extends MotionListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIndexes;
    // bit 0: items, bit 1: header binding, bit 2: header model, bit 3: view model, bit 4: full rebind
    private long dirtyFlags = -1L;
    public MotionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    static {
        // There is one include on layout 0: the "_header" tag goes to array slot 2 with layout id
        // CommonViewTypes.header, and the image and spacer, found by id, land in slots 3 and 4.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0
            , new String[] {"_header"}
            , new int[] {2}
            , new int[] {app.res.CommonViewTypes.header});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.image, 3);
        viewIndexes.put(ViewIds.spacer, 4);
    }

    private MotionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Observer slots are 0 for menu items, 1 for the header binding and 2 for the header
        // LiveData; the array gives the root in slot 0 and the list in slot 1.
        super(bindingComponent, root, 3
            , (app.databinding.ToolbarBaseBinding) objects[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) objects[0]
            , (androidx.appcompat.widget.AppCompatImageView) objects[3]
            , (androidx.recyclerview.widget.RecyclerView) objects[1]
            , (android.widget.Space) objects[4]
            );
        // Makes the header a contained binding of this one, then clears the root and list tags and
        // tags the root with this binding.
        setContainedBinding(this.headerBinding);
        this.motionLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit 0x10, and the header is invalidated too.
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
     * A header binding change sets bit 1, yet 0x1d, 0x19 and 0x1c all leave bit 1 out, so it
     * causes no list or header-model update here; only executeBindingsOn reaches the header.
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
     * Forwarding the owner lets the header's own LiveData observers run under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BindingIds.viewModel is taken; a value of another type throws ClassCastException at the
     * cast, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ScoreCompetitionMenuViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 3 sits in both 0x19 and 0x1c, so both sources are re-read on the next pass, even when
     * the new model is null.
     */
    @Override
    public void setViewModel(score.competition.viewmodel.ScoreCompetitionMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * The snapshot and clear happen under the lock, so bits raised during binding survive to the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<app.list2.ListItem> viewModelMenuItemsValue = null;
        score.competition.viewmodel.ScoreCompetitionMenuViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> viewModelMenuItems = null;
        app.toolbar.HeaderUiModel viewModelGetHeaderValue = null;
        androidx.lifecycle.LiveData<app.toolbar.HeaderUiModel> viewModelGetHeader = null;

        // Worked case: a new menu items list sets 0x1; 0x1 & 0x19 is 1 but 0x1 & 0x1c is 0, so
        // only getMenuItems is read and the header model is left alone.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelMenuItems = viewModel.getMenuItems();
                    }
                // With a null view model the registration is null, which drops the old observer,
                // and null reaches setItemsAndScroll.
                updateLiveDataRegistration(0, viewModelMenuItems);


                if (viewModelMenuItems != null) {
                    viewModelMenuItemsValue = viewModelMenuItems.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getHeader()
                        viewModelGetHeader = viewModel.getHeader();
                    }
                updateLiveDataRegistration(2, viewModelGetHeader);


                if (viewModelGetHeader != null) {
                    // read androidx.lifecycle.LiveData<app.toolbar.HeaderUiModel>.getValue()
                    viewModelGetHeaderValue = viewModelGetHeader.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Null reaches the header when the view model, the header LiveData or its value is
            // null.
            this.headerBinding.setViewModel(viewModelGetHeaderValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelMenuItemsValue, null, null, null);
        }
        // Called unconditionally, so pending header work runs within this pass.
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
     * Pending bindings here include the header's.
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
