/*
 * Links the reset-password screen's progress bar to its view model's loading state and exposes the
 * new password and confirmation fields, their layouts and the send button. setViewModel stores the
 * model and schedules a rebind; executeBindings follows viewModel, its progressBar handler and the
 * loading LiveData, observes that LiveData in slot 0 and sets the bar's visibility from its value.
 * A later loading change arrives in onFieldChange, which flags the binding so the next pass reads
 * it again. The password fields carry no bound data.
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

import onboarding.viewmodel.ResetPasswordViewModel;

/**
 * Binding of fragment_reset_password: the progress bar (binding_1) shows while viewModel.progressBar is
 * loading; the other views are found by id.
 */
public class FragmentResetPasswordBinding extends ViewDataBinding {
  /**
   * View id to slot: 2 to 6 are found by id, 1 is the progress bar found by its tag, 0 the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textInputLayoutPassword, 2);
    sViewsWithIds.put(R.id.passwordInput, 3);
    sViewsWithIds.put(R.id.textInputLayoutPasswordClone, 4);
    sViewsWithIds.put(R.id.passwordCloneInput, 5);
    sViewsWithIds.put(R.id.sendBtn, 6);
  }

  public final ContentLoadingProgressBar progressBar;
  public final TextInputLayout textInputLayoutPassword;
  public final TextInputEditText passwordInput;
  public final TextInputLayout textInputLayoutPasswordClone;
  public final TextInputEditText passwordCloneInput;
  public final MaterialButton sendBtn;

  @Nullable
  protected ResetPasswordViewModel mViewModel;

  /**
   * Bits: 1 loading changed, 2 view model set, 4 full invalidation; executeBindings does
   * everything whatever bits are set, so they only feed hasPendingBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root, the progress bar and the five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field slot, the loading LiveData.
    super(bindingComponent, root, 1);
    this.progressBar = (ContentLoadingProgressBar) bindings[1];
    this.textInputLayoutPassword = (TextInputLayout) bindings[2];
    this.passwordInput = (TextInputEditText) bindings[3];
    this.textInputLayoutPasswordClone = (TextInputLayout) bindings[4];
    this.passwordCloneInput = (TextInputEditText) bindings[5];
    this.sendBtn = (MaterialButton) bindings[6];
    ((View) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the bar is hidden even before a view model arrives.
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
      setViewModel((ResetPasswordViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ResetPasswordViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 with an all-properties change is the only case handled; true makes the base class
    // schedule a rebind.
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
      // Cleared before the reads, so a change arriving mid-pass sets bit 1 again and earns another
      // pass.
      mDirtyFlags = 0L;
    }
    ResetPasswordViewModel viewModel = mViewModel;
    IProgressBarHandler handler = viewModel != null ? viewModel.getProgressBar() : null;
    LiveData<Boolean> loading = handler != null ? handler.getLoading() : null;
    // Registering on every pass moves the observer to the current LiveData when the view model or
    // handler changes; null drops the old one.
    updateLiveDataRegistration(0, loading);
    Boolean isLoading = loading != null ? loading.getValue() : null;
    // Example: a loading value of null unboxes to false and gives GONE; true gives VISIBLE.
    progressBar.setVisibility(safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
  }
}
