/*
 * Links the recover-password screen's progress bar to its view model's loading state and exposes
 * the email field, its layout and the send button. setViewModel stores the model and schedules a
 * rebind; executeBindings follows viewModel, its progressBar handler and the loading LiveData,
 * observes that LiveData in slot 0 and shows or hides the bar. A later loading change reaches
 * onFieldChange, which flags the binding so the next pass reads the new value.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanrirel.ui.delegate.IProgressBarHandler;
import com.lanrirel.willy.BR;
import com.lanrirel.willy.R;

import onboarding.viewmodel.RecoverPasswordViewModel;

/**
 * Binding of fragment_recover_password: the progress bar (binding_1) shows while viewModel.progressBar is
 * loading; the other views are found by id.
 */
public class FragmentRecoverPasswordBinding extends ViewDataBinding {
  /**
   * View id to slot in the mapped array: 2 to 4 are found by id, 1 is the tagged progress bar, 0
   * the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textInputLayoutEmail, 2);
    sViewsWithIds.put(R.id.emailInput, 3);
    sViewsWithIds.put(R.id.sendBtn, 4);
  }

  public final ContentLoadingProgressBar progressBar;
  public final TextInputLayout textInputLayoutEmail;
  public final TextInputEditText emailInput;
  public final MaterialButton sendBtn;

  @Nullable
  protected RecoverPasswordViewModel mViewModel;

  /**
   * Bits: 1 loading changed, 2 view model set, 4 full invalidation; only hasPendingBindings reads
   * them, since executeBindings always redoes all its work.
   */
  private long mDirtyFlags = -1L;

  public FragmentRecoverPasswordBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentRecoverPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field slot, for the loading LiveData.
    super(bindingComponent, root, 1);
    this.progressBar = (ContentLoadingProgressBar) bindings[1];
    this.textInputLayoutEmail = (TextInputLayout) bindings[2];
    this.emailInput = (TextInputEditText) bindings[3];
    this.sendBtn = (MaterialButton) bindings[4];
    ((View) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Forces a first pass, which hides the bar while no view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((RecoverPasswordViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable RecoverPasswordViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Nullable
  public RecoverPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed; returning true asks the base class for a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before reading, so a loading change during the pass sets bit 1 again.
      mDirtyFlags = 0L;
    }
    RecoverPasswordViewModel viewModel = mViewModel;
    IProgressBarHandler handler = viewModel != null ? viewModel.getProgressBar() : null;
    LiveData<Boolean> loading = handler != null ? handler.getLoading() : null;
    // Each pass registers again, following a replaced view model or handler; null releases the
    // previous LiveData.
    updateLiveDataRegistration(0, loading);
    Boolean isLoading = loading != null ? loading.getValue() : null;
    // safeUnbox maps null to false: no view model, no handler or no value yet gives GONE, true
    // gives VISIBLE.
    progressBar.setVisibility(safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
  }
}
