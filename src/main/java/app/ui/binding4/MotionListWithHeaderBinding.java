/*
 * Binds an AvailablePredictionsViewModel to a MotionLayout screen: the predictions LiveData fills
 * the RecyclerView, the loading LiveData from the progress handler sets the progress bar's
 * visibility, and the header LiveData feeds the included ToolbarBaseBinding. Each LiveData is
 * registered under its own local field id. An emission comes back through onFieldChange, sets one
 * dirty bit and triggers a pass that redoes only the matching branch. The header binding shares
 * this binding's invalidation, pending check and lifecycle owner, and it is executed at the end of
 * every pass.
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

public class MotionListWithHeaderBinding extends MotionListBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, contains one include: the layout CommonViewTypes.header, bound into slot 3
    // under the tag "_header".
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"_header"},
            new int[] {3},
            new int[] {CommonViewTypes.header});
    sViewsWithIds = new SparseIntArray();
    // The overlay and spacer are found by id into slots 4 and 5 rather than by tag, so the
    // constructor leaves their tags alone.
    sViewsWithIds.put(ViewIds.ticketOverlay, 4);
    sViewsWithIds.put(ViewIds.spacer, 5);
  }

  public MotionListWithHeaderBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MotionListWithHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (app.databinding.ToolbarBaseBinding) bindings[3]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[2] 
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.Space) bindings[5]
        );
    // Links the included header binding to this one; its pass later runs through
    // executeBindingsOn.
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
      // 0x20 is the invalidate-all bit; every branch mask in executeBindings contains it, so all
      // three sources are re-read.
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
    // Pending work in the header counts as pending here too, because this binding runs the
    // header's pass.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((app.predictions.viewmodel.AvailablePredictionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setViewModel(
      app.predictions.viewmodel.AvailablePredictionsViewModel ViewModel) {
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
    // Forwarding lets the header observe LiveData as well, since a binding observes LiveData only
    // once it has a lifecycle owner.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids are: 0 the predictions LiveData, 1 the header binding, 2 the loading LiveData and
    // 3 the header LiveData. Each handler sets bit 1 << id when the whole value changed (BR._all).
    switch (localFieldId) {
      case 0 :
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
    app.predictions.viewmodel.AvailablePredictionsViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelLoadingGetValue = null;
    java.util.List<app.list2.ListItem> viewModelItemsGetValue = null;
    app.progress.ProgressBarHandler progressBar = null;
    app.toolbar.HeaderUiModel viewModelStatusGetValue = null;

    // 0x3d is every bit except 0x2, so a change reported only by the header binding re-reads
    // nothing; executeBindingsOn at the end handles it.
    if ((dirtyFlags & 0x3dL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
              // read viewModel.predictions
              viewModelItems = viewModel.getPredictions();
            }
            // Registers an observer on the current predictions LiveData under id 0, replacing any
            // earlier registration for that id; with a null model the value is null and the
            // registration is dropped.
            updateLiveDataRegistration(0, viewModelItems);


            if (viewModelItems != null) {
              // read viewModel.predictions.getValue()
              viewModelItemsGetValue = viewModelItems.getValue();
            }
        }
        // Example: the loading LiveData emits and onChangeViewModelLoading sets 0x4. This pass
        // sees 0x4 & 0x34 != 0 while 0x4 & 0x31 and 0x4 & 0x38 are zero, so only the progress
        // bar's visibility is refreshed.
        if ((dirtyFlags & 0x34L) != 0) {

            // The local progressBar here is the model's ProgressBarHandler, not the view field,
            // which is written later as this.progressBar.
            if (viewModel != null) {
              // read viewModel.progressBar
              progressBar = viewModel.getProgressBar();
            }


            if (progressBar != null) {
              // read viewModel.progressBar.getLoading()
              viewModelLoading = progressBar.getLoading();
            }
            updateLiveDataRegistration(2, viewModelLoading);


            if (viewModelLoading != null) {
              // read viewModel.progressBar.getLoading().getValue()
              viewModelLoadingGetValue = viewModelLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
              // read viewModel.header
              viewModelStatus = viewModel.getHeader();
            }
            updateLiveDataRegistration(3, viewModelStatus);


            if (viewModelStatus != null) {
              // read viewModel.header.getValue()
              viewModelStatusGetValue = viewModelStatus.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // The header gets the current value, or null when the model or its header LiveData is null.
      this.headerBinding.setViewModel(viewModelStatusGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      app.binding.ViewHelpers.setVisibleOrGone(this.progressBar, viewModelLoadingGetValue, null);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      app.binding.ViewHelpers.setItemsAndScroll(this.recyclerView, viewModelItemsGetValue, null, null, null);
    }
    // Runs after the three writes so that the header's pass applies the model just handed to it.
    executeBindingsOn(headerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.predictions
      flag 1 (0x2L): headerBinding
      flag 2 (0x4L): viewModel.progressBar.getLoading()
      flag 3 (0x8L): viewModel.header
      flag 4 (0x10L): ViewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
