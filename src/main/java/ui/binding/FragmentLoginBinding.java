/*
 * Connects the login screen's progress bar to the view model's loading state and hands the email
 * and password fields, their layouts, the sign-in, forgot-password and sign-up buttons and the
 * links text to the fragment. setViewModel stores the model and schedules a rebind;
 * executeBindings follows viewModel, its progressBar handler and the loading LiveData, observes
 * that LiveData in slot 0 and sets the bar's visibility from its value. Later loading changes come
 * in through onFieldChange, which flags the binding so the next pass rereads them. The input views
 * carry no bound data here.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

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

import onboarding.viewmodel.LoginViewModel;

/**
 * Binding of fragment_login: the progress bar (binding_1) shows while viewModel.progressBar is
 * loading; the other views are found by id.
 */
public class FragmentLoginBinding extends ViewDataBinding {
  /**
   * View id to slot in the mapped array: 2 to 9 are found by id, 1 is the progress bar found by
   * its tag and 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textInputLayoutEmail, 2);
    sViewsWithIds.put(R.id.editTextEmail, 3);
    sViewsWithIds.put(R.id.textInputLayoutPassword, 4);
    sViewsWithIds.put(R.id.editTextPassword, 5);
    sViewsWithIds.put(R.id.signInBtn, 6);
    sViewsWithIds.put(R.id.forgotPassword, 7);
    sViewsWithIds.put(R.id.signUpBtn, 8);
    sViewsWithIds.put(R.id.linksText, 9);
  }

  public final ContentLoadingProgressBar progressBar;
  public final TextInputLayout textInputLayoutEmail;
  public final TextInputEditText editTextEmail;
  public final TextInputLayout textInputLayoutPassword;
  public final TextInputEditText editTextPassword;
  public final MaterialButton signInBtn;
  public final MaterialButton forgotPassword;
  public final MaterialButton signUpBtn;
  public final TextView linksText;

  @Nullable
  protected LoginViewModel mViewModel;

  /**
   * Bits: 1 loading LiveData changed, 2 view model set, 4 full invalidation. executeBindings does
   * all its work whatever bits are set, so the bits only feed hasPendingBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Ten slots, one per view above plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field slot, used for the loading LiveData.
    super(bindingComponent, root, 1);
    this.progressBar = (ContentLoadingProgressBar) bindings[1];
    this.textInputLayoutEmail = (TextInputLayout) bindings[2];
    this.editTextEmail = (TextInputEditText) bindings[3];
    this.textInputLayoutPassword = (TextInputLayout) bindings[4];
    this.editTextPassword = (TextInputEditText) bindings[5];
    this.signInBtn = (MaterialButton) bindings[6];
    this.forgotPassword = (MaterialButton) bindings[7];
    this.signUpBtn = (MaterialButton) bindings[8];
    this.linksText = (TextView) bindings[9];
    ((View) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the bar starts hidden even if no view model is ever set.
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
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; returning true makes the base class request a rebind.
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
      // Clearing first means a loading change arriving mid-pass sets bit 1 again and triggers
      // another pass.
      mDirtyFlags = 0L;
    }
    LoginViewModel viewModel = mViewModel;
    IProgressBarHandler handler = viewModel != null ? viewModel.getProgressBar() : null;
    LiveData<Boolean> loading = handler != null ? handler.getLoading() : null;
    // Registering on each pass moves the observer when the view model or its handler is replaced;
    // a null argument drops the old one.
    updateLiveDataRegistration(0, loading);
    Boolean isLoading = loading != null ? loading.getValue() : null;
    // Example: while loading holds null, safeUnbox gives false and the bar is GONE; a value of
    // true makes it VISIBLE.
    progressBar.setVisibility(safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
  }
}
