/*
 * Binds one MatchHeaderSlimView row: the match title goes to the name text, and each team's logo
 * is loaded into its image. Nothing is observed, so the only triggers are setViewModel and
 * invalidateAll. Both set dirty bits and request a rebind. executeBindings then reads the model
 * once and writes all three views together.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ImageBindingAdapter;
import app.generated.BR;
import app.generated.ViewIds;
import app.model2.MatchHeaderSlimView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;

public class ItemTeamBinding extends ItemTeamBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    static {
        // Only the badge image is found by id, at index 4. Indices 0 to 3 come from tagged views.
        viewsIdMap.put(ViewIds.shapeableImage, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ItemTeamBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsIdMap));
    }
    private ItemTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Model values are read once per bind, and changes inside
        // the model are not picked up until setViewModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ShapeableImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.awayLogo.setTag(null);
        this.homeLogo.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 model replaced, 0x2 full refresh. Either bit makes executeBindings rewrite every
     * bound view.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        // Only the item variable id is handled here, and the value is stored through setViewModel.
        // Any other id returns false.
        case BR.item :
            setViewModel((MatchHeaderSlimView) variable);
            return true;
        }
        return false;
    }
    public void setViewModel(@Nullable MatchHeaderSlimView viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to map, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelMatchTitle = null;
        TeamItem viewModelAwayTeam = null;
        TeamItem viewModelHomeTeam = null;
        ImageItem viewModelAwayTeamLogo = null;
        ImageItem viewModelHomeTeamLogo = null;
        MatchHeaderSlimView viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves the title, teams and logos null. The adapters are still called
            // with those nulls rather than being skipped.
            if (viewModel != null) {
                // read viewModel.matchTitle
                viewModelMatchTitle = viewModel.getMatchTitle();
                // read viewModel.homeTeam
                viewModelHomeTeam = viewModel.getHomeTeam();
                // read viewModel.awayTeam
                viewModelAwayTeam = viewModel.getAwayTeam();
            }

            // Each logo is read only when its team exists, so a missing team leaves only its own
            // logo input null.
            if (viewModelHomeTeam != null) {
                // read viewModel.homeTeam.logo
                viewModelHomeTeamLogo = viewModelHomeTeam.getLogo();
            }
            if (viewModelAwayTeam != null) {
                // read viewModel.awayTeam.logo
                viewModelAwayTeamLogo = viewModelAwayTeam.getLogo();
            }
        }
        // This uses the same mask as the reading block, so values are always read and written in
        // the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.awayLogo, viewModelAwayTeamLogo, null, null);
            ImageBindingAdapter.loadImage(this.homeLogo, viewModelHomeTeamLogo, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelMatchTitle);
        }
    }
}
