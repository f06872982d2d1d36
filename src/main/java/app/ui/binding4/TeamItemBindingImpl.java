/*
 * Binds a TeamInGroupView to a row showing the team's logo and name. setTeamItem stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under
 * the lock, walks from model to team to logo and name with null checks, and hands the results to
 * the image and text adapters.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import binding.ImageBindingAdapter;
import app.model2.TeamInGroupView;
import res.BR;

public class TeamItemBindingImpl extends TeamItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout from slot 0, held only so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TeamItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three slots: 0 is the root, 1 the logo image and 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row is filled with defaults until a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which is still inside the 0x3 mask, so both
                // adapters run on the next pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Either id reaches setTeamItem; any other id returns false.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setTeamItem((TeamInGroupView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 and requests a rebind; notification always uses BR.viewModel.
     */
    public void setTeamItem(TeamInGroupView Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, so hasPendingBindings turns false here and a
        // concurrent setter's bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TeamInGroupView Team = mTeam;
        // viewModel.getTeam().getLogo()
        com.lanrirel.domain.data.local.model.base.ImageItem viewModelTeamLogo = null;
        // viewModel.getTeam()
        com.lanrirel.domain.data.local.model.base.TeamItem viewModelTeam = null;
        // viewModel.getTeam().getName()
        String viewModelTeamName = null;



        // Example: a model whose getTeam returns null leaves logo and name null, and both adapters
        // are still called with those nulls.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Team != null) {
                    // read viewModel.team
                    viewModelTeam = Team.getTeam();
                }


                if (viewModelTeam != null) {
                    // read viewModel.team.logo
                    viewModelTeamLogo = viewModelTeam.getLogo();
                    // read viewModel.team.name
                    viewModelTeamName = viewModelTeam.getName();
                }
        }
        // Runs whenever bit 0x1 or 0x2 was pending. With both clear, for example on a second
        // executeBindings with no setter call in between, no adapter is called.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.imageView, viewModelTeamLogo, null, null);
            TextBindingAdapter.setText(this.nameText, viewModelTeamName);
        }
    }
}
