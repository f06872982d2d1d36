/*
 * Ties the email-not-confirmed screen's progress bar to its view model's loading state and hands
 * the message text and three buttons to the fragment. setViewModel stores the model and schedules
 * a rebind; executeBindings walks viewModel, then its progressBar handler, then the loading
 * LiveData, observes that LiveData in slot 0 and shows or hides the bar from its value. When the
 * LiveData later changes, onFieldChange marks the binding dirty so the next pass reads the new
 * value.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.lanrirel.ui.delegate.IProgressBarHandler;
import com.lanrirel.willy.BR;
import com.lanrirel.willy.R;

import onboarding.viewmodel.EmailNotConfirmedViewModel;

/**
 * Binding of fragment_email_not_confirmed: the progress bar (binding_1) shows while
 * viewModel.progressBar is loading; the message and the three buttons are found by id.
 */
public class FragmentEmailNotConfirmedBinding extends ViewDataBinding {
  /**
   * View id to array slot: slots 2 to 5 hold the views found by id, slot 1 the progress bar found
   * by its tag, slot 0 the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.messageText, 2);
    sViewsWithIds.put(R.id.continueBtn, 3);
    sViewsWithIds.put(R.id.resendBtn, 4);
    sViewsWithIds.put(R.id.logoutBtn, 5);
  }

  public final ContentLoadingProgressBar progressBar;
  public final TextView messageText;
  public final MaterialButton continueBtn;
  public final MaterialButton resendBtn;
  public final MaterialButton logoutBtn;

  @Nullable
  protected EmailNotConfirmedViewModel mViewModel;

  /**
   * Bits: 1 loading changed, 2 view model set, 4 full invalidation; executeBindings redoes all its
   * work regardless, so they matter only to hasPendingBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentEmailNotConfirmedBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Six slots: the root, the tagged progress bar and the four views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentEmailNotConfirmedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field slot, for the loading LiveData.
    super(bindingComponent, root, 1);
    this.progressBar = (ContentLoadingProgressBar) bindings[1];
    this.messageText = (TextView) bindings[2];
    this.continueBtn = (MaterialButton) bindings[3];
    this.resendBtn = (MaterialButton) bindings[4];
    this.logoutBtn = (MaterialButton) bindings[5];
    ((View) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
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
      setViewModel((EmailNotConfirmedViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable EmailNotConfirmedViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Nullable
  public EmailNotConfirmedViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true for slot 0 makes the base class schedule a rebind; no other slot exists here.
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
      // Cleared before reading, so a loading change during the pass sets bit 1 again and is not
      // lost.
      mDirtyFlags = 0L;
    }
    EmailNotConfirmedViewModel viewModel = mViewModel;
    IProgressBarHandler handler = viewModel != null ? viewModel.getProgressBar() : null;
    LiveData<Boolean> loading = handler != null ? handler.getLoading() : null;
    // Registering on each pass follows a swapped view model or handler to its current LiveData;
    // null drops the old observer.
    updateLiveDataRegistration(0, loading);
    Boolean isLoading = loading != null ? loading.getValue() : null;
    // safeUnbox turns null into false, so no view model, no handler or no value yet all hide the
    // bar; only true shows it.
    progressBar.setVisibility(safeUnbox(isLoading) ? View.VISIBLE : View.GONE);
  }
}
