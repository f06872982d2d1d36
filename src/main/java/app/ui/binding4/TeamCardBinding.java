/*
 * Binds a GroupTeamTalkBackRecyclableView to a team card: the team's logo and name, the position
 * text, two buttons whose enabled state follows the model's position flags, and a content
 * description on the root. Setting the model or invalidating only marks dirty bits and requests a
 * rebind. executeBindings reads the model and its team once per pass and writes all the views
 * together. A null model or null team leaves the matching values null or false.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;

import adapters.TextBindingAdapter;
import app.BR;
import app.R;
import app.model2.GroupTeamTalkBackRecyclableView;
import binding.ImageBindingAdapter;

public class TeamCardBinding extends TeamCardBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar image has no binding expression, so it is found by id and placed in slot 6.
        sViewsWithIds.put(R.id.image, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public TeamCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       // Seven slots: 0 root, 1 detailText, 2 iconImage, 3 nameText, 4 secondButton, 5
       // firstButton, 6 avatarImage. The constructor casts them in the superclass's parameter
       // order, not in slot order.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TeamCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // avatarImage is absent from this list because its tag was not used to find it.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.iconImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer and leaves only the full-rebind bit 0x2
        // set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
    }
    return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both variable ids are handled by setTeamCardModel, and another type fails the cast.
        if (BR.model == variableId || BR.item == variableId) {
               setTeamCardModel((GroupTeamTalkBackRecyclableView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeamCardModel(@Nullable GroupTeamTalkBackRecyclableView TeamCardModel) {
        this.mTeamCardModel = TeamCardModel;
        synchronized(this) {
            // Bit 0x1 records the new model; the lock guards only the flags, not the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, so any earlier bits are replaced by a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean teamCardModelIsNotFirstPosition = false;
        boolean teamCardModelIsNotLastPosition = false;
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step so that changes made during
            // binding start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String teamCardModelContentDescription=null;
        String teamCardModelTeamName=null;
        ImageItem teamCardModelTeamLogo=null;
        // localize variables for thread safety
        // TeamCard model
        GroupTeamTalkBackRecyclableView teamCardModel = mTeamCardModel;
        // TeamCard model team
        TeamItem teamCardModelTeam = null;
        // TeamCard model title
        String teamCardModelTitle = null;


        // Mask 0x3 holds the model bit and the full-rebind bit. These are the only bits ever set
        // after construction, so any pending change rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (teamCardModel != null) {
                    // read TeamCard model title
                    teamCardModelTitle = teamCardModel.getPositionText();
                    // read TeamCard model isNotLastPosition
                    teamCardModelIsNotLastPosition = teamCardModel.isNotLastPosition();
                    // read TeamCard model team
                    teamCardModelTeam = teamCardModel.getTeam();
                    // read TeamCard model isNotFirstPosition
                    teamCardModelIsNotFirstPosition = teamCardModel.isNotFirstPosition();
                    // read TeamCard model contentDescription
                    teamCardModelContentDescription = teamCardModel.getLabel(getRoot().getContext());
                }


                // The team is read only from a non-null model. A null team leaves the logo and
                // name null, and they are still passed to the views.
                if (teamCardModelTeam != null) {
                    // read TeamCard model team logo
                    teamCardModelTeamLogo = teamCardModelTeam.getLogo();
                    // read TeamCard model team name
                    teamCardModelTeamName = teamCardModelTeam.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // firstButton follows isNotLastPosition and secondButton follows isNotFirstPosition.
            // For example, a model at the last position with others before it gives false then
            // true, disabling firstButton and enabling secondButton. A null model leaves both
            // flags false, so both buttons are disabled.
            this.firstButton.setEnabled(teamCardModelIsNotLastPosition);
            this.secondButton.setEnabled(teamCardModelIsNotFirstPosition);
            ImageBindingAdapter.loadImage(this.iconImage, teamCardModelTeamLogo, null, null);
            TextBindingAdapter.setText(this.nameText, teamCardModelTeamName);
            TextBindingAdapter.setText(this.detailText, teamCardModelTitle);
            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mRootLayout.setContentDescription(teamCardModelContentDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
