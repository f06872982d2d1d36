/*
 * mapBindings fills six view slots. Three LiveData sources from the model are observed under local
 * ids 0, 2 and 3, and the included header binding is tracked as id 1. A LiveData emission marks
 * one dirty bit, and executeBindings re-reads and re-registers that source, or every source when
 * the model bit 0x10 or invalidate-all bit 0x20 is set. Each pass ends by executing the header's
 * own pending pass. Invalidation, the pending check and the lifecycle owner are all passed on to
 * the header.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.predictions.BR;
import app.predictions.ViewIds;
import app.res.CommonViewTypes;

/**
 * Binds a DrariDorChildViewModel: predictionListLiveData goes to recyclerView,
 * progressBar24 loading to progressBar visibility, and headerLiveData to the included header
 * binding.
 */
public class MotionScreenWithHeaderBinding extends MotionScreenBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table has one entry, on the root slot 0: the header layout goes into slot 3 with
    // the tag "_header".
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"_header"},
            new int[] {3},
            new int[] {CommonViewTypes.header});
    sViewsWithIds = new SparseIntArray();
    // ticketOverlay and spacer are located by id into slots 4 and 5; the constructor clears tags
    // only on the tag-located slots 0, 1 and 2.
    sViewsWithIds.put(ViewIds.ticketOverlay, 4);
    sViewsWithIds.put(ViewIds.spacer, 5);
  }

  public MotionScreenWithHeaderBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MotionScreenWithHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (app.databinding.ToolbarBaseBinding) bindings[3]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[2] 
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.Space) bindings[5]
        );
    // Links the header binding as contained in this one; executeBindings finishes each pass with
    // executeBindingsOn on it.
    setContainedBinding(this.headerBinding);
    this.motionLayout.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x20, dropping the all-ones start value, and invalidates the header as well
      // so both rebind fully.
      mDirtyFlags = 0x20L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when either this binding or the header has dirty bits.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is handled; other ids return false, and a value of another type fails
    // the cast.
    if (BR.viewModel == variableId) {
      setViewModel((app.predictions.legend.DrariDorChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setViewModel(
      app.predictions.legend.DrariDorChildViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the header binding can observe LiveData with the same lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Cases map local id n to dirty bit 1 << n: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. Any
        // other id returns false.
        return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>>) object, fieldId);
      case 1 :
        return onChangeHeaderBinding((app.databinding.ToolbarBaseBinding) object, fieldId);
      case 2 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelStatus((androidx.lifecycle.LiveData<app.toolbar.HeaderUiModel>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(
      androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> ViewModelItems, int fieldId) {
    // Only a whole-value change (BR._all) dirties the binding; other field ids are reported as
    // unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderBinding(app.databinding.ToolbarBaseBinding HeaderBinding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(
      androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStatus(
      androidx.lifecycle.LiveData<app.toolbar.HeaderUiModel> ViewModelStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    androidx.lifecycle.LiveData<app.toolbar.HeaderUiModel> viewModelStatus = null;
    androidx.lifecycle.LiveData<java.util.List<app.list2.ListItem>> viewModelItems = null;
    app.predictions.legend.DrariDorChildViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelLoadingGetValue = null;
    java.util.List<app.list2.ListItem> viewModelItemsGetValue = null;
    app.progress.ProgressBarHandler progressBar = null;
    app.toolbar.HeaderUiModel viewModelStatusGetValue = null;

    // Mask 0x3d leaves out 0x2, so a change flagged by the header binding alone skips all reads
    // here.
    if ((dirtyFlags & 0x3dL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
              // read viewModel.predictionListLiveData
              viewModelItems = viewModel.getPredictionListLiveData();
            }
            // Points the observer for id 0 at the current list LiveData, or removes it when that
            // LiveData is null, so a replaced LiveData no longer triggers passes here.
            updateLiveDataRegistration(0, viewModelItems);


            if (viewModelItems != null) {
              // read viewModel.predictionListLiveData.getValue()
              viewModelItemsGetValue = viewModelItems.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The local progressBar holds the model's ProgressBarHandler; the view of the same
            // name is this.progressBar, used below.
            if (viewModel != null) {
              // read viewModel.progressBar24
              progressBar = viewModel.getProgressBar();
            }


            if (progressBar != null) {
              // read viewModel.progressBar24.getLoading()
              viewModelLoading = progressBar.getLoading();
            }
            updateLiveDataRegistration(2, viewModelLoading);


            if (viewModelLoading != null) {
              // read viewModel.progressBar24.getLoading().getValue()
              viewModelLoadingGetValue = viewModelLoading.getValue();
            }
        }
        // Example: setViewModel sets 0x10, and 0x10 & 0x31, 0x10 & 0x34 and 0x10 & 0x38 are all
        // nonzero, so a new model re-reads and re-registers all three sources.
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
              // read viewModel.headerLiveData
              viewModelStatus = viewModel.getHeaderLiveData();
            }
            updateLiveDataRegistration(3, viewModelStatus);


            if (viewModelStatus != null) {
              // read viewModel.headerLiveData.getValue()
              viewModelStatusGetValue = viewModelStatus.getValue();
            }
        }
    }
    // Writes happen after all reads, and each uses the same mask as its read, so a view is touched
    // only when its source was re-read.
    if ((dirtyFlags & 0x38L) != 0) {

      this.headerBinding.setViewModel(viewModelStatusGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      app.binding.ViewHelpers.setVisibleOrGone(this.progressBar, viewModelLoadingGetValue, null);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      app.binding.ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelItemsGetValue, null, null, null);
    }
    // Always runs, whatever the bits, letting the header apply the model just set on it in this
    // same pass.
    executeBindingsOn(headerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.predictionListLiveData
      flag 1 (0x2L): headerBinding
      flag 2 (0x4L): viewModel.progressBar24.getLoading()
      flag 3 (0x8L): viewModel.headerLiveData
      flag 4 (0x10L): ViewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
