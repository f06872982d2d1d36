/*
 * Fills one match row of the results summary from a MatchResultsPredictionsRecyclableView.
 * setViewModel stores the model, marks bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags and, if bit 0x1 or 0x2 was set, binds both logos, the title, both score
 * texts, the points and the status. Each visibility comes from one model flag. The score texts
 * share isResultShown, the points follow isPlayedWithDefaultStatus and the status follows
 * getHasNonDefaultStatus.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.prediction.items.MatchResultsPredictionsRecyclableView;
import app.res.BR;
import binding.ImageBindingAdapter;

/**
 * Binding of item_results_prediction_match: one match of the results summary: logos, title, score, and the points or the match status.
 */
public class ItemResultsPredictionMatchBinding extends ViewDataBinding {

    public final AppCompatImageView homeLogo;
    public final AppCompatImageView awayLogo;
    public final AppCompatTextView titleText;
    public final AppCompatTextView homeResultText;
    public final AppCompatTextView awayResultText;
    public final AppCompatTextView pointsText;
    public final AppCompatTextView statusText;
    private MatchResultsPredictionsRecyclableView mViewModel;

    /**
     * Bit 0x1 is a new model, 0x2 is a full rebind from invalidateAll, and -1 leaves everything
     * pending until the constructor runs.
     */
    private long mDirtyFlags = -1L;

    public ItemResultsPredictionMatchBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at index 0 and the seven tagged views at 1 to 7, cast below in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemResultsPredictionMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.homeLogo = (AppCompatImageView) bindings[1];
        this.homeLogo.setTag(null);
        this.awayLogo = (AppCompatImageView) bindings[2];
        this.awayLogo.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.homeResultText = (AppCompatTextView) bindings[4];
        this.homeResultText.setTag(null);
        this.awayResultText = (AppCompatTextView) bindings[5];
        this.awayResultText.setTag(null);
        this.pointsText = (AppCompatTextView) bindings[6];
        this.pointsText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[7];
        this.statusText.setTag(null);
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
            setViewModel((MatchResultsPredictionsRecyclableView) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MatchResultsPredictionsRecyclableView viewModel) {
        this.mViewModel = viewModel;
        // Marked under the lock that executeBindings uses, so the new model is seen by the running
        // pass or by the rebind requested below.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, dirtyFlags 0x2 after invalidateAll gives 0x2 & 0x3 = 2, so everything is
        // rebound. A value of 0 returns without touching a view.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        MatchResultsPredictionsRecyclableView viewModel = mViewModel;
        android.content.Context context = getRoot().getContext();
        // getHomeTeam and getAwayTeam are dereferenced without a check, so a non-null model must
        // carry both teams.
        ImageBindingAdapter.loadImage(this.homeLogo, viewModel == null ? null : viewModel.getHomeTeam().getLogo(), null, null);
        ImageBindingAdapter.loadImage(this.awayLogo, viewModel == null ? null : viewModel.getAwayTeam().getLogo(), null, null);
        TextBindingAdapter.setText(this.titleText, viewModel == null ? null : viewModel.getMatchTitle());
        // Computed once so that both score texts get the same visibility.
        boolean resultShown = viewModel != null && viewModel.isResultShown();
        // The texts are set even when the result is not shown, so they are already current when
        // the flag later turns true.
        TextBindingAdapter.setText(this.homeResultText, viewModel == null ? null : viewModel.getHomeResultText());
        TextBindingAdapter.setText(this.awayResultText, viewModel == null ? null : viewModel.getAwayResultText());
        ViewHelpers.setVisibleOrGone(this.homeResultText, resultShown, null);
        ViewHelpers.setVisibleOrGone(this.awayResultText, resultShown, null);
        TextBindingAdapter.setText(this.pointsText, viewModel == null ? null : viewModel.getFormattedPoints(context));
        TextBindingAdapter.setCompoundDrawable(this.pointsText, viewModel == null ? null : viewModel.getPointsIcon(context));
        // The points and the status each take their own flag. With a null model, both receive
        // false.
        ViewHelpers.setVisibleOrGone(this.pointsText, viewModel != null && viewModel.isPlayedWithDefaultStatus(), null);
        TextBindingAdapter.setText(this.statusText, viewModel == null ? null : viewModel.getStatusLabel(context));
        TextBindingAdapter.setCompoundDrawable(this.statusText, viewModel == null ? null : viewModel.getStatusIcon(context));
        ViewHelpers.setVisibleOrGone(this.statusText, viewModel != null && viewModel.getHasNonDefaultStatus(), null);
    }
}
