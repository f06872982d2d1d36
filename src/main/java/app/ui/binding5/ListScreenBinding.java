/*
 * Drives a paged notification list and a progress bar from a NotificationsViewModel. Two LiveData
 * values are observed in numbered slots: slot 0 holds the PagingData of list items, and slot 1
 * holds the loading flag from the view model's ProgressBarHandler. When either one emits,
 * onFieldChange sets that slot's dirty bit, and executeBindings refreshes only the view that
 * depends on it. Setting the view model or calling invalidateAll refreshes both. A ViewStub proxy
 * holds a nested binding, which is re-executed at the end of each pass once the stub has been
 * inflated.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import app.binding.ViewHelpers;
import app.list2.ListItem;
import app.loading.ProgressBarHandler;
import app.notification.viewmodel.NotificationsViewModel;
import app.ui.BR;
import app.ui.ResourceIds;

public class ListScreenBinding extends ProgressBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.imageView, 3);
        sViewsWithIds.put(ResourceIds.toolbar, 4);
        // The ids map to indices 3 to 5. The ViewStub at 5 is wrapped in a ViewStubProxy by the
        // constructor.
        sViewsWithIds.put(ResourceIds.itemsHolder, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long m_DirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        PagingData<ListItem> itemsValue = null;
        Boolean loadingValue = null;
        LiveData<PagingData<ListItem>> vmItemsLiveData = null;
        ProgressBarHandler vmLoadingHandler = null;
        LiveData<Boolean> vmLoadingLiveData = null;

        // Flags are copied and cleared under the lock, so an emission that arrives during the pass
        // sets a bit for the next one.
        synchronized (this) {
            _dirtyFlags = m_DirtyFlags;
            m_DirtyFlags = 0;
        }
        NotificationsViewModel viewModel = this.viewModel;
        // Mask 0xd is items, model and full refresh; 0xe is loading, model and full refresh.
        // Example: if only the loading LiveData changed, the flags are 0x2. Then 0x2 & 0xd is 0,
        // so the items branch and setPagingDataAndScroll are skipped, while 0x2 & 0xe is nonzero,
        // so the progress bar is updated.
        if((_dirtyFlags & 0xfL/*0x1 | 0x2 | 0x4 | 0x8*/) != 0) {
            if((_dirtyFlags & 0xdL/*0x1 | 0x4 | 0x8*/) != 0) {
                if(viewModel != null) {
                    // read viewModel.items
                    vmItemsLiveData = viewModel.getNotificationList();
                }
                // Registration is redone on every pass that touches this branch, so slot 0 follows
                // whatever LiveData getNotificationList currently returns. Passing null, when
                // there is no model, drops the earlier observer in that slot.
                updateLiveDataRegistration(0, vmItemsLiveData);

                // getValue can be null before the first emission, so null PagingData may reach the
                // RecyclerView helper.
                if(vmItemsLiveData != null) {
                    // read viewModel.items.getValue()
                    itemsValue = vmItemsLiveData.getValue();
                }
            }
            if((_dirtyFlags & 0xeL/*0x2 | 0x4 | 0x8*/) != 0) {
                if(viewModel != null) {
                    // read viewModel.loading
                    vmLoadingHandler = viewModel.getProgressBar();
                }
                // Two null checks apply in turn. A null model or a null handler leaves the loading
                // LiveData null, which also unregisters slot 1.
                if(vmLoadingHandler != null) {
                    // read viewModel.loading.getLoading()
                    vmLoadingLiveData = vmLoadingHandler.getLoading();
                }
                updateLiveDataRegistration(1, vmLoadingLiveData);

                if(vmLoadingLiveData != null) {
                    // read viewModel.loading.getLoading().getValue()
                    loadingValue = vmLoadingLiveData.getValue();
                }
            }
        }
        // batch finished
        if((_dirtyFlags & 0xeL/*0x2 | 0x4 | 0x8*/) != 0) {
            // loadingValue stays null when no value is available, and it is passed on as is.
            ViewHelpers.setVisibleOrGone(this.progressBar, loadingValue, null);
        }
        if((_dirtyFlags & 0xdL/*0x1 | 0x4 | 0x8*/) != 0) {
            ViewHelpers.setPagingDataAndScroll(
                    this.recyclerList, itemsValue, null, null, null);
        }
        // The nested binding exists only after the stub is inflated. Until then getBinding returns
        // null and this step is skipped. Once it exists, it is executed with each pass of this
        // binding.
        if(this.itemsHolder.getBinding() != null) {
            executeBindingsOn(this.itemsHolder.getBinding());
        }
    }

    public ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));  }
    private ListScreenBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The value 2 is the number of observed slots, matching the items and loading slots 0 and
        // 1 used in executeBindings.
        super(bindingComponent, root, 2
            , new ViewStubProxy((ViewStub) bindings[5]), (androidx.core.widget.ContentLoadingProgressBar) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.lanrirel.domain.widget.WilliToolbar) bindings[4]
            );
        // Links the proxy to this binding, so a binding created when the stub inflates belongs to
        // this one.
        this.itemsHolder.setContainingBinding(this);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both inner masks include it.
                m_DirtyFlags = 0x8L;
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
            if (BR.viewModel == variableId) {
                setViewModel((NotificationsViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model rereads and re-registers both LiveData values.
            m_DirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case number must match the slot passed to updateLiveDataRegistration, because
            // the object is cast to that slot's LiveData type.
            case 0 :
                return onChangeViewModelItems((LiveData<PagingData<ListItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData<PagingData<ListItem>> ViewModelItems, int fieldId) {
        // LiveData changes arrive with BR._all, and only that id sets the items bit. Returning
        // true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                m_DirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Same rule as for items, but the loading bit 0x2 is set, so the next pass touches only
        // the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                m_DirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
