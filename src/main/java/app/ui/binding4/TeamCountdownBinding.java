/*
 * Binds a MatchHeaderView onto a header with two team logos, a countdown and a title. The
 * constructor maps six views, clears their binding tags and calls invalidateAll. setViewModel or
 * setVariable stores the model and sets bit 0x1. executeBindings reads the title, both teams and
 * the countdown once, takes each logo from its team and writes them out. mDirtyFlags, guarded by
 * the instance lock, carries 0x1 for a new model and 0x2 for a full rebind, and nothing here
 * observes changes inside the model.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;
import com.lanrirel.domain.widget.CountdownTextView;

import app.model2.MatchHeaderView;
import resources.BR;
import resources.ViewIds;
import binding.ImageBindingAdapter;
import adapters.TextBindingAdapter;

public class TeamCountdownBinding extends ImageCountdownBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The avatar image is located by id alone at slot 5 and is never written below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.avatarImage, 5);

    }

    private final ConstraintLayout rootView;
    private long mDirtyFlags = -1L;

    public TeamCountdownBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the bound views at 1 to 4 and the avatar at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TeamCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ShapeableImageView) bindings[5]
            , (CountdownTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.leftIcon.setTag(null);
        this.countdownText.setTag(null);
        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both ids reach the same setter; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setViewModel((MatchHeaderView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MatchHeaderView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a model set during binding
            // triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageItem time2Logo = null;
        String viewModelMatchTitle = null;
        ImageItem time1Logo = null;
        TeamItem viewModelHomeTeam = null;
        MatchHeaderView viewModel = this.viewModel;
        CountdownTextView.CountdownInput viewModelCountdown = null;
        TeamItem viewModelAwayTeam = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelMatchTitle = viewModel.getMatchTitle();
                viewModelHomeTeam = viewModel.getHomeTeam();
                viewModelAwayTeam = viewModel.getAwayTeam();
                viewModelCountdown = viewModel.getCountdown();
            }


            // A missing team yields a null logo, which is still passed to loadImage rather than
            // skipping the call.
            if (viewModelHomeTeam != null) {
                time2Logo = viewModelHomeTeam.getLogo();
            }
            if (viewModelAwayTeam != null) {
                time1Logo = viewModelAwayTeam.getLogo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // leftIcon shows the away team's logo and badgeImage shows the home team's, through
            // the two local variables.
            ImageBindingAdapter.loadImage(this.leftIcon, time1Logo, null, null);
            // Called on every pass, including with null when no model is set.
            this.countdownText.startCountdown(viewModelCountdown);
            ImageBindingAdapter.loadImage(this.badgeImage, time2Logo, null, null);
            TextBindingAdapter.setText(this.titleText, viewModelMatchTitle);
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
            // Plain assignment, because 0x2 alone already passes both 0x3 masks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
