/*
 * Fills one pick row of a results screen from a ResultBestFourPlayer. setViewModel stores the
 * model, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings
 * later takes and clears the flags under the lock. If either bit was set, it pushes every text,
 * image and visibility from the model in a single pass. Text and images go through the shared
 * binding adapters, and the root view's context is passed to the model getters that need
 * resources.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.prediction.items.ResultBestFourPlayer;
import app.res.BR;
import binding.ImageBindingAdapter;

/**
 * Binding of item_results_best_4_player: one best-four pick of a result: the player (or a numbered slot), the talent, the bonus icon and the points.
 */
public class ItemResultsBest4PlayerBinding extends ViewDataBinding {

    public final AppCompatTextView sectionTitle;
    public final AppCompatImageView playerLogo;
    public final AppCompatTextView nameText;
    public final AppCompatTextView talentText;
    public final AppCompatImageView bonusIcon;
    public final AppCompatTextView pointsText;
    private ResultBestFourPlayer mViewModel;

    /**
     * Bit 0x1 means a new model and 0x2 means rebind everything. The starting -1 keeps the binding
     * pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemResultsBest4PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root and 1 to 6 are the tagged views, which are cast below
        // in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemResultsBest4PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.sectionTitle = (AppCompatTextView) bindings[1];
        this.sectionTitle.setTag(null);
        this.playerLogo = (AppCompatImageView) bindings[2];
        this.playerLogo.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.talentText = (AppCompatTextView) bindings[4];
        this.talentText.setTag(null);
        this.bonusIcon = (AppCompatImageView) bindings[5];
        this.bonusIcon.setTag(null);
        this.pointsText = (AppCompatTextView) bindings[6];
        this.pointsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId || BR.viewModel == variableId) {
            setViewModel((ResultBestFourPlayer) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ResultBestFourPlayer viewModel) {
        this.mViewModel = viewModel;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a model set while a pass is running is picked up by that pass or by the rebind
        // requested next.
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags together means that changes arriving during the bind
            // mark a fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With neither bit set, for example on a second pass with no new model, nothing is
        // rebound. With dirtyFlags 0x1, 0x1 & 0x3 = 1, so the views are bound.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        ResultBestFourPlayer viewModel = mViewModel;
        android.content.Context context = getRoot().getContext();
        // isEmpty is called directly on getSectionTitle, so a non-null model must return a
        // non-null title. An empty title or a null model passes false for the header's visibility.
        boolean hasSection = viewModel != null && !viewModel.getSectionTitle().isEmpty();
        TextBindingAdapter.setText(this.sectionTitle, viewModel == null ? null : viewModel.getSectionTitle());
        ViewHelpers.setVisibleOrGone(this.sectionTitle, hasSection, null);
        ImageBindingAdapter.loadImage(this.playerLogo,
                viewModel == null || viewModel.getPlayer() == null ? null : viewModel.getPlayer().getLogo(), null, null);
        TextBindingAdapter.setText(this.nameText, viewModel == null ? null : viewModel.getPlayerName(context));
        TextBindingAdapter.setText(this.talentText, viewModel == null ? null : viewModel.getTalentName(context));
        ViewHelpers.setVisibleOrGone(this.talentText, viewModel != null && viewModel.hasTalent(), null);
        // Set directly rather than through an adapter. A null drawable removes any icon left from
        // the previous model.
        this.bonusIcon.setImageDrawable(viewModel == null ? null : viewModel.getBonusIcon(context));
        TextBindingAdapter.setText(this.pointsText, viewModel == null ? null : viewModel.getPointsText());
        TextBindingAdapter.setCompoundDrawable(this.pointsText, viewModel == null ? null : viewModel.getPointsIcon(context));
    }
}
