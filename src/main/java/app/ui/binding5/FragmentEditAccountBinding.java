/*
 * Binds the edit-account screen, where the only data-driven view is the progress bar, which
 * follows the view model's loading LiveData. setViewModel marks bit 2 and requests a rebind.
 * executeBindings then looks up the progress handler, registers its loading LiveData as observed
 * field 0 and passes the current value to the visibility helper. A later change to that LiveData
 * arrives through onFieldChange, marks bit 1 and triggers another pass. The other six views are
 * only exposed for direct use.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrirel.domain.widget.WilliToolbar;
import com.lanrirel.ui.delegate.IProgressBarHandler;
import com.lanrirel.willy.BR;
import com.lanrirel.willy.R;

import app.binding.ViewHelpers;
import app.userprofile.EditAccountViewModel;

/**
 * Binding of fragment_edit_account: the progress bar (binding_1) shows while viewModel.progressBar
 * is loading; the username and e-mail fields and the save button are found by id.
 */
public class FragmentEditAccountBinding extends ViewDataBinding {
    /**
     * Maps view ids to binding-array slots for views that carry no binding tag. mapBindings fills
     * slots 2 to 7 from this table, while slot 1 comes from the progress bar's tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textInputLayoutUsername, 3);
        sViewsWithIds.put(R.id.edittextUsername, 4);
        sViewsWithIds.put(R.id.textInputLayoutEmail, 5);
        sViewsWithIds.put(R.id.edittextEmail, 6);
        sViewsWithIds.put(R.id.saveBtn, 7);
    }

    public final ContentLoadingProgressBar progressBar;
    public final WilliToolbar toolbar;
    public final TextInputLayout textInputLayoutUsername;
    public final TextInputEditText edittextUsername;
    public final TextInputLayout textInputLayoutEmail;
    public final TextInputEditText edittextEmail;
    public final MaterialButton saveBtn;

    @Nullable
    protected EditAccountViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public FragmentEditAccountBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at index 0 plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentEditAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the loading LiveData, watched at local id 0.
        super(bindingComponent, root, 1);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.toolbar = (WilliToolbar) bindings[2];
        this.textInputLayoutUsername = (TextInputLayout) bindings[3];
        this.edittextUsername = (TextInputEditText) bindings[4];
        this.textInputLayoutEmail = (TextInputLayout) bindings[5];
        this.edittextEmail = (TextInputEditText) bindings[6];
        this.saveBtn = (MaterialButton) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Only the root and the tagged progress bar have their tags cleared. The views found by id
        // keep theirs.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means rebind everything, 2 means a new view model, and 1 means the loading
            // LiveData changed.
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
            setViewModel((EditAccountViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EditAccountViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public EditAccountViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on field 0 marks bit 1. Returning true tells ViewDataBinding that a rebind is
        // needed.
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
        // No bit is checked, so every pass rebinds the progress bar whatever caused it.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        EditAccountViewModel viewModel = mViewModel;
        IProgressBarHandler handler = viewModel != null ? viewModel.getProgressBar() : null;
        LiveData<Boolean> loading = handler != null ? handler.getLoading() : null;
        // Registering on each pass moves the observation to the current view model's LiveData, and
        // a null argument drops the old registration. The LiveData is only observed while the
        // binding has a lifecycle owner.
        updateLiveDataRegistration(0, loading);
        // The Boolean may be null when there is no view model or handler, or when the LiveData
        // holds no value yet. It is passed to the helper as it is.
        ViewHelpers.setVisibleOrGone(progressBar, loading != null ? loading.getValue() : null, null);
    }
}
