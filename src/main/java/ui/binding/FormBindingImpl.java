/*
 * Keeps a sign-up form's checkboxes, submit button and progress bar in step with a
 * SignUpViewModel, in both directions for the checkboxes. setViewModel stores the model and
 * requests a rebind; executeBindings then reads three LiveData values, registers each under a
 * local field id so later emissions come back through onFieldChange, and writes only the views
 * whose inputs changed. The two InverseBindingListener fields carry user toggles back into the
 * model's MutableLiveData. All coordination runs through mDirtyFlags, a bit mask guarded by the
 * object's lock: 0x1, 0x2 and 0x4 for the three observed LiveData, 0x8 for a new view model and
 * 0x10 for a full invalidation.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewHelpers;
import app.progress.ProgressBarHandler;
import onboarding.viewmodel.SignUpViewModel;
import ui.databinding.BR;
import ui.databinding.R;

public class FormBindingImpl extends ui.binding.FormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding expressions are located by id and take slots 5 to 19 of the binding
    // array. Slots 0 to 4 hold the tagged views that carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ui.databinding.R.id.toolbar, 5);
    sViewsWithIds.put(ui.databinding.R.id.scrollView, 6);
    sViewsWithIds.put(ui.databinding.R.id.errorText, 7);
    sViewsWithIds.put(ui.databinding.R.id.hintText, 8);
    sViewsWithIds.put(ui.databinding.R.id.emailLayout, 9);
    sViewsWithIds.put(ui.databinding.R.id.emailInput, 10);
    sViewsWithIds.put(ui.databinding.R.id.passwordLayout, 11);
    sViewsWithIds.put(ui.databinding.R.id.passwordInput, 12);
    sViewsWithIds.put(ui.databinding.R.id.confirmLayout, 13);
    sViewsWithIds.put(ui.databinding.R.id.confirmInput, 14);
    sViewsWithIds.put(ui.databinding.R.id.separator, 15);
    sViewsWithIds.put(ui.databinding.R.id.titleText, 16);
    sViewsWithIds.put(ui.databinding.R.id.subtitleText, 17);
    sViewsWithIds.put(ui.databinding.R.id.topDivider, 18);
    sViewsWithIds.put(ui.databinding.R.id.bottomDividerOrEmptyView, 19);
  }
  // Writes the newsletter checkbox state back into viewModel.getLoading()
  private InverseBindingListener newsletterListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean loadingValue = newsletterCheckBox.isChecked();
            SignUpViewModel viewModel_ = viewModel;
            if (viewModel_ != null) {
                // read viewModel.getLoading()
                MutableLiveData<Boolean> viewModel_Loading = viewModel_.getLoading();
                if (viewModel_Loading != null) {
                    viewModel_Loading.setValue(loadingValue);
                }
            }
        }
    };
  // Writes the terms checkbox state back into viewModel.getMarketingOptIn()
  private InverseBindingListener termsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelMarketingOptInGetValue = termsCheckBox.isChecked();
            SignUpViewModel viewModel_ = viewModel;
            if (viewModel_ != null) {
                // read viewModel.getMarketingOptIn()
                MutableLiveData<Boolean> viewModel_MarketingOptIn = viewModel_.getMarketingOptIn();
                if (viewModel_MarketingOptIn != null) {
                    viewModel_MarketingOptIn.setValue(viewModelMarketingOptInGetValue);
                }
            }
        }
    };

  public FormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots cover the five tagged views and the fifteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, ids 0 to 2, are reserved for the LiveData registrations made in
    // executeBindings.
    super(bindingComponent, root, 3
      , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (com.google.android.material.textfield.TextInputEditText) bindings[10]
      , (com.google.android.material.textfield.TextInputEditText) bindings[12]
      , (com.google.android.material.textfield.TextInputEditText) bindings[14]
      , (android.view.View) bindings[18]
      , (android.view.View) bindings[19]
      , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
      , (androidx.core.widget.NestedScrollView) bindings[6]
      , (android.view.View) bindings[15]
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , (com.google.android.material.textfield.TextInputLayout) bindings[9]
      , (com.google.android.material.textfield.TextInputLayout) bindings[11]
      , (com.google.android.material.textfield.TextInputLayout) bindings[13]
      , (com.lanrirel.domain.widget.WilliToolbar) bindings[5]
      );
    this.newsletterCheckBox.setTag(null);
    this.termsCheckBox.setTag(null);
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // This sets bit 0x10, so the first pass reads every value and attaches the checkbox listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SignUpViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SignUpViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 is included in every read mask in executeBindings, so a new view model rereads all
      // three LiveData and re-registers them, which drops the observers on the previous model's
      // objects.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // executeBindings registers local field id 0 for getMarketingOptIn, 1 for the progress bar's
    // loading LiveData and 2 for getLoading; each case only sets that field's bit.
    switch (localFieldId) {
      case 0 :
        return onChangeTermsAccepted((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeNewsletterOptIn((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTermsAccepted(MutableLiveData<Boolean> TermsAccepted, int fieldId) {
    // Only a whole-object change (BR.all), which is how LiveData emissions arrive, marks the bit;
    // returning true tells the base class to schedule a rebind.
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNewsletterOptIn(MutableLiveData<Boolean> NewsletterOptIn, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    boolean viewModelLoadingGetValue = false;
    boolean viewModelMarketingOptInGetValue = false;
    java.lang.Boolean viewModelProgressBarLoadingGetValue = null;
    SignUpViewModel viewModel = this.viewModel;

    // Mask 0x1f is every bit, and each inner block then rereads only its own LiveData. For
    // example, an emission on the marketing opt-in LiveData sets 0x1, which matches 0x19 but not
    // 0x1c or 0x1a, so only termsCheckBox is updated.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<Boolean> viewModelMarketingOptIn = null;
            if (viewModel != null) {
                // read viewModel.getMarketingOptIn()
                viewModelMarketingOptIn = viewModel.getMarketingOptIn();
            }
            updateLiveDataRegistration(0, viewModelMarketingOptIn);
            // safeUnbox turns a null value, a null LiveData or a null view model into false, so
            // the terms box is then unchecked.
            viewModelMarketingOptInGetValue = ViewDataBinding.safeUnbox(viewModelMarketingOptIn != null ? viewModelMarketingOptIn.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                // read viewModel.getLoading()
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(2, viewModelLoading);
            // A null view model, LiveData or value gives false here.
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ProgressBarHandler viewModelProgressBar = null;
            LiveData<Boolean> viewModelProgressBarLoading = null;
            if (viewModel != null) {
                // read viewModel.getProgressBar()
                viewModelProgressBar = viewModel.getProgressBar();
            }
            if (viewModelProgressBar != null) {
                // read viewModel.getProgressBar().getLoading()
                viewModelProgressBarLoading = viewModelProgressBar.getLoading();
            }
            // Registration happens even when the handler or its LiveData is null, which clears any
            // observer left from an earlier model. The value stays a boxed Boolean, so a null
            // reaches setVisibleOrGone unchanged.
            updateLiveDataRegistration(1, viewModelProgressBarLoading);
            if (viewModelProgressBarLoading != null) {
                viewModelProgressBarLoadingGetValue = viewModelProgressBarLoading.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, viewModelLoadingGetValue);
        this.submitButton.setEnabled(viewModelLoadingGetValue);
    }
    // Bit 0x10 is set only by invalidateAll, so the write-back listeners are attached on the first
    // pass and after later full invalidations, not on every rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, null, newsletterListener);
        CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelMarketingOptInGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        ViewHelpers.setVisibleOrGone(this.progressBar, viewModelProgressBarLoadingGetValue, null);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
