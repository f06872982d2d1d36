/*
 * Binds the tabs layout to a RankingParentViewModel, where only the progress bar is data-driven:
 * its visibility follows the loading LiveData of the model's ProgressBarHandler. Setting the
 * model, or a change in that LiveData, sets a dirty bit and requests a rebind. executeBindings
 * then clears the bits, re-resolves the LiveData, re-registers it as local field 0 and applies its
 * value.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.ViewHelpers;
import app.ranking.viewmodel.RankingParentViewModel;
import progress.ProgressBarHandler;
import res.BindingIds;
import res.ViewIds;

public class TabsBindingImpl extends TabsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  // 0x1: progress flag, 0x2: view model, 0x4: full rebind.
  private long mDirtyFlags = -1L;

  public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0, the progress bar at 1, and the icon, tab layout and pager at 2 to
    // 4, as listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the loading LiveData, handled as id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (ContentLoadingProgressBar) bindings[1], (AppCompatImageView) bindings[2]
        , (TabLayout) bindings[3], (ViewPager2) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x7 mask, so a full rebind re-reads the flag.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0:
            return onChangeTabsFlag((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTabsFlag(LiveData<Boolean> object, int fieldId) {
    // Only a whole-value change of the LiveData marks bit 0x1.
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.model == variableId) {
      setTabsModel((RankingParentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTabsModel(RankingParentViewModel TabsModel) {
    this.mTabsModel = TabsModel;
    synchronized(this) {
      // 0x2 also falls in 0x7, so a new model re-resolves the handler and its LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes during the pass queue another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> tabsFlag = null;
    ProgressBarHandler progressHandler = null;
    Boolean tabsFlagValue = null;
    RankingParentViewModel tabsModel = this.mTabsModel;

    // Mask 0x7 covers all three bits, so any dirty bit leads to both the re-read and the
    // visibility update below.
    if ((dirtyFlags & 0x7L) != 0) {


        if (tabsModel != null) {
            // A null model or handler leaves tabsFlag null. That null is registered as local field
            // 0 and yields a null value for the visibility call.
            progressHandler = tabsModel.getProgressBar();
        }

        if (progressHandler != null) {
            tabsFlag = progressHandler.getLoading();
        }
        updateLiveDataRegistration(0, tabsFlag);


      if (tabsFlag != null) {
        tabsFlagValue = tabsFlag.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      ViewHelpers.setVisibleOrGone(this.progressBar, tabsFlagValue, null);
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon, tab layout and pager are found by id into slots 2 to 4; only the progress bar
    // receives bound values.
    sViewsWithIds.put(ViewIds.tabIcon, 2);
    sViewsWithIds.put(ViewIds.tabLayout, 3);
    sViewsWithIds.put(ViewIds.tabPager, 4);
  }
}
