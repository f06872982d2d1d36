/*
 * Fills a profile screen from the UserProfile held in a ProfileState's LiveData. executeBindings
 * reads that LiveData, which is registered in slot 0, and copies six fields of the current profile
 * into four text views and two circular images. The buttons, divider, bio text, badge image and
 * toolbar are found by id and get no values here. A LiveData change, a new model through
 * setViewModel and invalidateAll each set a different dirty bit, but any of them rewrites all six
 * views.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.userprofile.ProfileState;
import app.userprofile.model.UserProfile;
import app.ui.BR;
import app.ui.ResourceIds;

public class ProfileBinding extends ProfileBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.imageView, 7);
        sViewsWithIds.put(ResourceIds.toolbar, 8);
        sViewsWithIds.put(ResourceIds.followButton, 9);
        sViewsWithIds.put(ResourceIds.messageButton, 10);
        sViewsWithIds.put(ResourceIds.divider, 11);
        // Indices 7 to 12 come after the seven tagged views: the root at 0 and the bound views at
        // 1 to 6.
        sViewsWithIds.put(ResourceIds.bioText, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long m_DirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // Every value stays null when the model, its LiveData or the current profile is null, and
        // then all six views are given null.
        String dataTalentImage = null;
        String dataTalentDescription = null;
        String dataEmail = null;
        String dataDisplayName = null;
        String dataImage = null;
        String dataTalentName = null;
        UserProfile dataValue = null;
        LiveData<UserProfile> vmDataLiveData = null;

        synchronized (this) {
            _dirtyFlags = m_DirtyFlags;
            m_DirtyFlags = 0;
        }
        ProfileState viewModel = mViewModel;
        // Mask 0x7 takes all three bits, so the data, model and refresh bits all lead to the same
        // full reread.
        if((_dirtyFlags & 0x7L/*0x1 | 0x2 | 0x4*/) != 0) {
            if(viewModel != null) {
                // read viewModel.data
                vmDataLiveData = viewModel.getData();
            }
            // Registering on each pass keeps slot 0 on the LiveData the current model returns. A
            // null LiveData drops the previous observer.
            updateLiveDataRegistration(0, vmDataLiveData);

            if(vmDataLiveData != null) {
                // read viewModel.data.getValue()
                dataValue = vmDataLiveData.getValue();
            }
            // Example: before the LiveData first emits, getValue returns null, so this block is
            // skipped and nameText, titleText and the rest receive null.
            if(dataValue != null) {
                // read viewModel.data.getValue().getTalentImage()
                dataTalentImage = dataValue.getTalentImage();
                // read viewModel.data.getValue().getTalentDescription()
                dataTalentDescription = dataValue.getTalentDescription();
                // read viewModel.data.getValue().getEmail()
                dataEmail = dataValue.getEmail();
                // read viewModel.data.getValue().getDisplayName()
                dataDisplayName = dataValue.getDisplayName();
                // read viewModel.data.getValue().getImage()
                dataImage = dataValue.getImage();
                // read viewModel.data.getValue().getTalentName()
                dataTalentName = dataValue.getTalentName();
            }
        }
        // batch finished
        if((_dirtyFlags & 0x7L/*0x1 | 0x2 | 0x4*/) != 0) {
            // The pairing follows the code, not the names: email goes to nameText, display name to
            // titleText, talent description to subtitleText, talent name to statsText, image to
            // avatarImage and talent image to secondaryAvatarImage.
            TextBindingAdapter.setText(this.nameText, dataEmail);
            ViewHelpers.loadWebImage(this.avatarImage, dataImage, null, null);
            TextBindingAdapter.setText(this.subtitleText, dataTalentDescription);
            TextBindingAdapter.setText(this.statsText, dataTalentName);
            ViewHelpers.loadWebImage(this.secondaryAvatarImage, dataTalentImage, null, null);
            TextBindingAdapter.setText(this.titleText, dataDisplayName);
        }
    }

    /**
     * Thirteen views in total: indices 0 to 6 are found by tag and 7 to 12 by id.
     */
    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));  }
    private ProfileBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // One observed slot, used for the profile LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (com.google.android.material.button.MaterialButton) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4], (com.lanrirel.domain.widget.WilliToolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // Tags are cleared only on the seven tagged views. The six views found by id keep theirs.
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.subtitleText.setTag(null);
        this.statsText.setTag(null);
        this.secondaryAvatarImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it replaces the all-ones initial value.
                m_DirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (m_DirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ProfileState) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model, and it falls inside the 0x7 mask like the other bits.
            m_DirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, so it is the only case. The cast matches the
                // LiveData type given to updateLiveDataRegistration.
                return onChangeViewModelData((LiveData<UserProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<UserProfile> ViewModelData, int fieldId) {
        // Only the BR._all id, which LiveData changes carry, sets the data bit and asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                m_DirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
