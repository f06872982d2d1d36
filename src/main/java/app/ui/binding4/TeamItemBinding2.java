/*
 * Binds a GroupTeamRecyclableView to a team row: the position text as the title, the team's name
 * and logo in the subtitle and photo views, a badge whose visibility depends on the read-only
 * flag, and a content description on the root. Setters and invalidateAll record dirty bits and
 * request a rebind. executeBindings reads the model once per pass and applies every value
 * together. logoImage is held but not bound.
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
import app.binding.ViewHelpers;
import app.model2.GroupTeamRecyclableView;
import binding.ImageBindingAdapter;

public class TeamItemBinding2 extends TeamItemBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // logoImage is located by id into slot 5 because no expression binds it.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public TeamItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       // Six slots: 0 root, 1 titleText, 2 photoImage, 3 subtitleText, 4 badgeImage, 5 logoImage.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TeamItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never matches a case.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared on the five views found by tag; logoImage's tag is left untouched.
        this.badgeImage.setTag(null);
        this.photoImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the full-rebind bit 0x2 and schedules the first
        // pass.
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
        // Both ids lead to setTeamItemModel, and unknown ids return false.
        if (BR.model == variableId || BR.item == variableId) {
               setTeamItemModel((GroupTeamRecyclableView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeamItemModel(@Nullable GroupTeamRecyclableView TeamItemModel) {
        this.mTeamItemModel = TeamItemModel;
        synchronized(this) {
            // Bit 0x1 marks the model; ORing it in keeps a pending full rebind.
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
                // Assigns 0x2 and drops any other pending bit, since 0x2 alone triggers every
                // binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared in one locked step so a concurrent change
            // requests another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // TeamItem model
        GroupTeamRecyclableView teamItemModel = mTeamItemModel;

        // TeamItem model readOnly
        boolean teamItemModelReadOnly = false;
        // TeamItem model title
        String teamItemModelTitle = null;
        // TeamItem model team
        TeamItem teamItemModelTeam = null;
        // TeamItem model team logo
        ImageItem teamItemModelTeamLogo = null;
        // TeamItem model team name
        String teamItemModelTeamName = null;
        // TeamItem model contentDescription
        String teamItemModelContentDescription = null;


        // Mask 0x3 covers both possible bits, so every pending change reads the whole model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (teamItemModel != null) {
                    // read TeamItem model title
                    teamItemModelTitle = teamItemModel.getPositionText();
                    // read TeamItem model team
                    teamItemModelTeam = teamItemModel.getTeam();
                    // read TeamItem model readOnly
                    teamItemModelReadOnly = teamItemModel.isReadOnly();
                    // read TeamItem model contentDescription
                    teamItemModelContentDescription = teamItemModel.getLabel(getRoot().getContext());
                }


                // A null team leaves the logo and name null, and they are still applied, replacing
                // the old values.
                if (teamItemModelTeam != null) {
                    // read TeamItem model team logo
                    teamItemModelTeamLogo = teamItemModelTeam.getLogo();
                    // read TeamItem model team name
                    teamItemModelTeamName = teamItemModelTeam.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the negation of readOnly. With a null model, readOnly stays false, so true is
            // passed; a read-only model passes false.
            ViewHelpers.setVisibleOrGone(this.badgeImage, !teamItemModelReadOnly, null);
            ImageBindingAdapter.loadImage(this.photoImage, teamItemModelTeamLogo, null, null);
            TextBindingAdapter.setText(this.subtitleText, teamItemModelTeamName);
            TextBindingAdapter.setText(this.titleText, teamItemModelTitle);
            // The content description is set only when the build SDK level is 4 or more.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mRootLayout.setContentDescription(teamItemModelContentDescription);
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
