/*
 * Binds the edit screen for year of birth, favourite team and province. Three view-model LiveData
 * drive a progress bar, a save button and two consent toggles, while the toolbar, the three picker
 * fields and the info text are exposed for the fragment to wire up. setViewModel stores the model
 * and schedules a rebind; executeBindings reads all three LiveData, observes each in its own slot
 * and updates the four bound views. When any of them changes, onFieldChange sets that slot's bit
 * and the next pass rereads all three.
 */
package userprofilebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrirel.domain.widget.WilliToolbar;
import com.lanrirel.ui.delegate.IProgressBarHandler;
import com.lanrirel.userprofile.model.EditFavouriteTeamYobAndProvinceModel;
import com.lanrirel.willy.BR;
import com.lanrirel.willy.R;

import app.binding.ViewHelpers;
import app.userprofile.EditFantacalcioFieldsViewModel;

/**
 * Binding of fragment_edit_fantacalcio_fields: the progress bar (binding_1) shows while
 * viewModel.progressBar is loading, the save button (binding_2) is enabled by
 * viewModel.hasChangesLiveData, and the two toggles (binding_3, binding_4) show the model's privacy
 * and marketing consents. The three picker fields and the info text are found by id.
 */
public class FragmentEditFantacalcioFieldsBinding extends ViewDataBinding {
    /**
     * View id to slot: 5 to 9 are found by id, 1 to 4 are the bound views found by their tags, 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.edittextBornYear, 6);
        sViewsWithIds.put(R.id.edittextPreferiteTeam, 7);
        sViewsWithIds.put(R.id.edittextProvince, 8);
        sViewsWithIds.put(R.id.infoText, 9);
    }

    public final ContentLoadingProgressBar progressBar;
    public final MaterialButton saveBtn;
    public final SwitchCompat firstToggle;
    public final SwitchCompat secondToggle;
    public final WilliToolbar toolbar;
    public final TextInputEditText edittextBornYear;
    public final TextInputEditText edittextPreferiteTeam;
    public final TextInputEditText edittextProvince;
    public final TextView infoText;

    @Nullable
    protected EditFantacalcioFieldsViewModel mViewModel;

    /**
     * Bits 1, 2 and 4 mark slots 0, 1 and 2 as changed, 8 a new view model, 16 a full
     * invalidation; executeBindings rebinds everything whatever is set, so only hasPendingBindings
     * reads them.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditFantacalcioFieldsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, four tagged views and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentEditFantacalcioFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData: 0 loading, 1 hasChanges, 2 the model.
        super(bindingComponent, root, 3);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.saveBtn = (MaterialButton) bindings[2];
        this.firstToggle = (SwitchCompat) bindings[3];
        this.secondToggle = (SwitchCompat) bindings[4];
        this.toolbar = (WilliToolbar) bindings[5];
        this.edittextBornYear = (TextInputEditText) bindings[6];
        this.edittextPreferiteTeam = (TextInputEditText) bindings[7];
        this.edittextProvince = (TextInputEditText) bindings[8];
        this.infoText = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.saveBtn.setTag(null);
        this.firstToggle.setTag(null);
        this.secondToggle.setTag(null);
        setRootTag(root);
        // Forces a first pass: with no view model the save button starts disabled and the toggles
        // keep their layout state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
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
            setViewModel((EditFantacalcioFieldsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EditFantacalcioFieldsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public EditFantacalcioFieldsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a hasChanges update arrives as slot 1 and sets bit 1L << 1 = 2; slots outside 0
        // to 2 and specific property ids are ignored and return false.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change landing during the pass sets its bit again and
            // gets another pass.
            mDirtyFlags = 0L;
        }
        EditFantacalcioFieldsViewModel viewModel = mViewModel;
        IProgressBarHandler handler = viewModel != null ? viewModel.getProgressBar() : null;
        LiveData<Boolean> loading = handler != null ? handler.getLoading() : null;
        LiveData<Boolean> hasChanges = viewModel != null ? viewModel.getHasChangesLiveData() : null;
        LiveData<EditFavouriteTeamYobAndProvinceModel> model = viewModel != null ? viewModel.getModelLiveData() : null;
        // Registering on each pass moves the observers to the current view model's LiveData; null
        // drops an old subscription, so replacing the view model stops updates from the previous
        // one.
        updateLiveDataRegistration(0, loading);
        updateLiveDataRegistration(1, hasChanges);
        updateLiveDataRegistration(2, model);
        ViewHelpers.setVisibleOrGone(progressBar, loading != null ? loading.getValue() : null, null);
        Boolean enabled = hasChanges != null ? hasChanges.getValue() : null;
        // Example: hasChanges unset or holding null leaves the button disabled; only true enables
        // it.
        saveBtn.setEnabled(enabled != null && enabled);
        EditFavouriteTeamYobAndProvinceModel value = model != null ? model.getValue() : null;
        // With no model value yet, the toggles are left as they are rather than reset to
        // unchecked.
        if (value != null) {
            // Unchanged values are not set again, so the toggles' listeners only hear the user.
            if (firstToggle.isChecked() != value.getPrivacyConsent()) firstToggle.setChecked(value.getPrivacyConsent());
            if (secondToggle.isChecked() != value.getMarketingConsent()) secondToggle.setChecked(value.getMarketingConsent());
        }
    }
}
