/*
 * Binds a RedeemPlayerViewModel onto a profile header inside a MotionLayout, combining one value
 * read directly from the model with values from a LiveData the model exposes. setViewModel sets
 * bit 0x2, a LiveData update arrives through onFieldChange and sets bit 0x1, and invalidateAll
 * sets bit 0x4; executeBindings picks which views to refresh from these bits. The LiveData is
 * observed through registration slot 0, which is why the base constructor gets a local field count
 * of 1. Each pass registers it again, so a model that returns a different LiveData is followed.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanrirel.domain.data.local.model.Talent;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.widget.WilliToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.prediction.ui.SoccerPlayerUiModel;
import ui.player.RedeemPlayerViewModel;
import app.binding.ViewHelpers;
import resources.BR;
import resources.ViewIds;
import binding.ImageBindingAdapter;
import adapters.TextBindingAdapter;

public class ProfileBinding extends ProfileHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven views located by id only, at slots 6 to 12; executeBindings writes none of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.closeIcon, 6);
        sViewsWithIds.put(ViewIds.animationView, 7);
        sViewsWithIds.put(ViewIds.cardView, 8);
        sViewsWithIds.put(ViewIds.usernameText, 9);
        sViewsWithIds.put(ViewIds.summaryCard, 10);
        sViewsWithIds.put(ViewIds.divider, 11);
        sViewsWithIds.put(ViewIds.actionButton, 12);

    }

    private long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the MotionLayout root at 0, the bound views at 1 to 5 and the id-only views at
        // 6 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot that holds the player LiveData.
        super(bindingComponent, root, 1
                    , (MaterialCardView) bindings[8]
                    , (LottieAnimationView) bindings[7]
                    , (View) bindings[11]
                    , (AppCompatImageView) bindings[2]
                    , (MotionLayout) bindings[0]
                    , (AppCompatTextView) bindings[3]
                    , (MaterialCardView) bindings[10]
                    , (AppCompatTextView) bindings[4]
                    , (AppCompatImageView) bindings[6]
                    , (MaterialButton) bindings[12]
                    , (CircleImageView) bindings[5]
                    , (AppCompatTextView) bindings[9]
                    , (WilliToolbar) bindings[1]
                );

        // Clears the tags that mapBindings used to find the bound views.
        this.iconImage.setTag(null);
        this.motionLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.profileImage.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the player LiveData registered in executeBindings, and no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onTalentChanged((LiveData<SoccerPlayerUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onTalentChanged(LiveData<SoccerPlayerUiModel> viewModelPlayerLiveData, int variableId) {
        // Only a whole-value change, which is how a LiveData emission is reported, marks bit 0x1;
        // other ids return false and leave the flags alone.
        if (variableId == BR._all) {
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
        // Only parentViewModel is accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (BR.parentViewModel == variableId) {
            setViewModel((RedeemPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RedeemPlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 and 0x6 masks but not 0x4, so a new model refreshes the
            // player views and the profile image but leaves the toolbar alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parentViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable viewModelPlayerLiveDataValueGetBackgroundDrawable = null;
        ImageItem viewModelPlayerLiveDataValueLogo = null;
        String talentImage = null;
        String viewModelPlayerLiveDataValuePlayerName = null;
        SoccerPlayerUiModel viewModelPlayerLiveDataValue = null;
        RedeemPlayerViewModel viewModel = this.viewModel;
        String viewModelPlayerLiveDataValueFormattedPoints = null;
        LiveData<SoccerPlayerUiModel> viewModelPlayerLiveData = null;

        // 0x7 matches any bit. With only 0x1 set, as after a LiveData emission, the talent image
        // is skipped and only the LiveData-backed views refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 leaves out the LiveData bit, since the talent comes from the model itself and a
            // LiveData emission cannot change it.
            if ((dirtyFlags & 0x6L) != 0) {
                Talent viewModelTalent = null;

                if (viewModel != null) {
                    viewModelTalent = viewModel.getTalent();
                }

                if (viewModelTalent != null) {
                    talentImage = viewModelTalent.getImage();
                }
            }
            if (viewModel != null) {
                viewModelPlayerLiveData = viewModel.getPlayerLiveData();
            }
            // Runs even when the LiveData is null, which unregisters any earlier one and keeps
            // slot 0 tied to the current model's LiveData.
            updateLiveDataRegistration(0, viewModelPlayerLiveData);


            if (viewModelPlayerLiveData != null) {
                // Reads the current value. Before the LiveData holds a value this is null, and the
                // name, logo, points and drawable all stay null.
                viewModelPlayerLiveDataValue = viewModelPlayerLiveData.getValue();
            }
            if (viewModelPlayerLiveDataValue != null) {
                viewModelPlayerLiveDataValuePlayerName = viewModelPlayerLiveDataValue.getName();
                viewModelPlayerLiveDataValueLogo = viewModelPlayerLiveDataValue.getLogo();
                viewModelPlayerLiveDataValueFormattedPoints = viewModelPlayerLiveDataValue.getFormattedPoints();
                viewModelPlayerLiveDataValueGetBackgroundDrawable = viewModelPlayerLiveDataValue.getBackgroundDrawable(this.getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapter.loadImage(this.iconImage, viewModelPlayerLiveDataValueLogo, null, null);
            TextBindingAdapter.setText(this.titleText, viewModelPlayerLiveDataValuePlayerName);
            TextBindingAdapter.setText(this.subtitleText, viewModelPlayerLiveDataValueFormattedPoints);
            // Applies the drawable to subtitleText's text, alongside the formatted points.
            TextBindingAdapter.setTextDrawable(this.subtitleText, viewModelPlayerLiveDataValueGetBackgroundDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Loads the talent's image path into the circular profile image; a missing model or
            // talent passes null.
            ViewHelpers.loadWebImage(this.profileImage, talentImage, null, null);
        }
        // Only the full-rebind bit reaches this block. The navigation icon is cleared once after
        // construction and on later invalidateAll calls, but not on model or LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setNavigationIcon(null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies all three masks 0x7, 0x6 and 0x4 in executeBindings, so every
            // view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
