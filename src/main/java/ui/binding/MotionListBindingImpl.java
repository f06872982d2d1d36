/*
 * Binds a MotionLayout screen listing talents to a TalentViewModel and forwards a header model
 * into an included toolbar layout. setViewModel stores the model and requests a rebind;
 * executeBindings reads four LiveData values, registers each under a local field id so later
 * emissions return through onFieldChange, and updates the list, the load-more button, the loading
 * indicator and the header. mDirtyFlags, guarded by the object's lock, holds one bit per local
 * field (0x1 to 0x10), 0x20 for a new view model and 0x40 for a full invalidation. The included
 * binding is kept in step: invalidation, pending-state checks, the lifecycle owner and execution
 * are all passed on to it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.binding.ViewHelpers;
import app.databinding.ToolbarBaseBinding;
import app.list2.ListItem;
import app.progress.ProgressBarHandler;
import app.toolbar.HeaderUiModel;
import onboarding.viewmodel.TalentViewModel;
import ui.databinding.BR;
import ui.databinding.R;

public class MotionListBindingImpl extends ui.binding.MotionListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes one layout whose binding goes to slot 4 and becomes
    // headerContent. The two id-mapped views take slots 5 and 6 of the seven.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"_header"}, new int[] {4}, new int[] {app.res.CommonViewTypes.header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ui.databinding.R.id.bottomSpacer, 5);
    sViewsWithIds.put(ui.databinding.R.id.bottomDividerOrEmptyView, 6);
  }

  public MotionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MotionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields are reserved, matching ids 0 to 4 handled in onFieldChange.
    super(bindingComponent, root, 5
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (android.view.View) bindings[6]
      , (app.databinding.ToolbarBaseBinding) bindings[4]
      , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.Space) bindings[5]
      );
    this.loadMoreButton.setTag(null);
    // This makes headerContent a child of this binding, so its rebind requests are routed through
    // this one.
    setContainedBinding(this.headerContent);
    this.motionLayout.setTag(null);
    this.loadingIndicator.setTag(null);
    this.itemList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // The child is invalidated too, so a full refresh also redraws the header even when its model
    // does not change.
    this.headerContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.headerContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData is only observed while a lifecycle owner is set, so the included binding needs the
    // same owner for its own observed values to update.
    this.headerContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((TalentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TalentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // executeBindings registers ids 0, 2, 3 and 4, for getTalents, the progress bar's loading
    // LiveData, getSelectedTalentFlag and getHeader. Each case only sets its bit and asks for a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeListItems((LiveData<List<ListItem>>) object, fieldId);
      case 1 :
        return onChangeHeader((ToolbarBaseBinding) object, fieldId);
      case 2 :
        return onChangeRefreshing((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeErrorState((LiveData<HeaderUiModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListItems(LiveData<List<ListItem>> ListItems, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader(ToolbarBaseBinding Header, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRefreshing(LiveData<Boolean> Refreshing, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorState(LiveData<HeaderUiModel> ErrorState, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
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
    TalentViewModel viewModel = this.viewModel;
    List<ListItem> viewModelTalentsGetValue = null;
    java.lang.Boolean viewModelProgressBarHandlerLoadingGetValue = null;
    boolean viewModelSelectedTalentFlagGetValue = false;
    HeaderUiModel viewModelHeaderGetValue = null;

    // Mask 0x7d covers every bit except 0x2, and each inner block rereads one LiveData when its
    // own bit, 0x20 or 0x40 is set. For example, an emission on getSelectedTalentFlag sets 0x8,
    // which matches 0x68 only, so just loadMoreButton is updated.
    if ((dirtyFlags & 0x7dL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData<List<ListItem>> viewModelTalents = null;
            if (viewModel != null) {
                // read viewModel.getTalents()
                viewModelTalents = viewModel.getTalents();
            }
            // Registering a null LiveData drops any observer left under id 0 from a previous view
            // model.
            updateLiveDataRegistration(0, viewModelTalents);
            if (viewModelTalents != null) {
                viewModelTalentsGetValue = viewModelTalents.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ProgressBarHandler viewModelProgressBarHandler = null;
            LiveData<Boolean> viewModelProgressBarHandlerLoading = null;
            if (viewModel != null) {
                // read viewModel.getProgressBar()
                viewModelProgressBarHandler = viewModel.getProgressBar();
            }
            if (viewModelProgressBarHandler != null) {
                // read viewModel.getProgressBar().getLoading()
                viewModelProgressBarHandlerLoading = viewModelProgressBarHandler.getLoading();
            }
            updateLiveDataRegistration(2, viewModelProgressBarHandlerLoading);
            if (viewModelProgressBarHandlerLoading != null) {
                viewModelProgressBarHandlerLoadingGetValue = viewModelProgressBarHandlerLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            LiveData<Boolean> viewModelSelectedTalentFlag = null;
            if (viewModel != null) {
                // read viewModel.getSelectedTalentFlag()
                viewModelSelectedTalentFlag = viewModel.getSelectedTalentFlag();
            }
            updateLiveDataRegistration(3, viewModelSelectedTalentFlag);
            // safeUnbox maps a null model, LiveData or value to false, so the load-more button is
            // then disabled.
            viewModelSelectedTalentFlagGetValue = ViewDataBinding.safeUnbox(viewModelSelectedTalentFlag != null ? viewModelSelectedTalentFlag.getValue() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            LiveData<HeaderUiModel> viewModelHeader = null;
            if (viewModel != null) {
                // read viewModel.getHeader()
                viewModelHeader = viewModel.getHeader();
            }
            updateLiveDataRegistration(4, viewModelHeader);
            if (viewModelHeader != null) {
                viewModelHeaderGetValue = viewModelHeader.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        this.loadMoreButton.setEnabled(viewModelSelectedTalentFlagGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // The header model goes to the included binding before executeBindingsOn below runs that
        // binding's pending work in the same pass.
        this.headerContent.setViewModel(viewModelHeaderGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        ViewHelpers.setVisibleOrGone(this.loadingIndicator, viewModelProgressBarHandlerLoadingGetValue, null);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // Whenever the model, its LiveData or its value is null, null is passed as the list.
        ViewHelpers.setItemsAndScroll(this.itemList, viewModelTalentsGetValue, null, null, null);
    }
    // This runs after all of this binding's own writes, so the header's pending changes, including
    // a new model set above, are applied in the same pass as the list.
    executeBindingsOn(headerContent);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
