/*
 * Binds a TeamCheckableView into the check box, card, image and text views held by
 * CheckableImageItemBinding. setTeam stores the model in mItem, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then reads the checked state and the team's logo and name, each guarded
 * against null, and passes them to the check, image and text adapters.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;

import adapters.CompoundButtonAdapters;
import adapters.TextBindingAdapter;
import binding.ImageBindingAdapter;
import app.model2.TeamCheckableView;
import res.BR;

public class CheckableTeamItemBindingImpl extends CheckableImageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits guarded by this object's lock: 0x1 for a new team and 0x2 for
     * invalidateAll. executeBindings acts when either bit is set.
     */
    private long mDirtyFlags = -1L;

    public CheckableTeamItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Four slots: index 0 holds the card, 1 the image, 2 the text and 3 the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckableTeamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.card.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the adapters receive default values until setTeam supplies
        // a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.item and BR.viewModel are interchangeable here. The cast throws ClassCastException
        // when a non-null object is not a TeamCheckableView.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setTeam((TeamCheckableView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Change notification always uses BR.viewModel, whichever id reached setVariable. The views
     * update only when executeBindings runs.
     */
    public void setTeam(TeamCheckableView Team) {
        this.mItem = Team;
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
        // Copies and then zeroes the flags under the lock; from here on hasPendingBindings reports
        // false until another setter or invalidateAll runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.isChecked()
        boolean viewModelChecked = false;
        // viewModel
        TeamCheckableView item = mItem;
        // viewModel.getTeam().getLogo()
        ImageItem viewModelTeamLogo = null;
        // viewModel.getTeam()
        TeamItem viewModelTeam = null;
        // viewModel.getTeam().getName()
        String viewModelTeamName = null;



        // Example: a model whose isChecked is true and whose getTeam is null yields checked true,
        // while logo and name stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read viewModel.checked
                    viewModelChecked = item.isChecked();
                }


                if (item != null) {
                    // read viewModel.team
                    viewModelTeam = item.getTeam();
                }


                if (viewModelTeam != null) {
                    // read viewModel.team.logo
                    viewModelTeamLogo = viewModelTeam.getLogo();
                    // read viewModel.team.name
                    viewModelTeamName = viewModelTeam.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three adapters run on every rebind, even when only one of the values changed.
            CompoundButtonAdapters.setChecked(this.checkBox, viewModelChecked);
            ImageBindingAdapter.loadImage(this.imageView, viewModelTeamLogo, null, null);
            TextBindingAdapter.setText(this.textView, viewModelTeamName);
        }
    }
}
