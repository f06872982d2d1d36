/*
 * Binds one match card to a MatchPredictionsRecyclableView, reading the model once per bind. The
 * status icon, text and color style the action button, and the countdown feeds the countdown view.
 * The date and title fill the two text views, and the team logos load into the two image views.
 * The model's enabled flag decides which state is shown: the button and countdown, or the date
 * subtitle. Nothing is observed, so only setViewModel and invalidateAll set dirty bits and request
 * a rebind.
 */
package app.ui.binding4;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import app.binding.ViewHelpers;
import app.generated.BR;
import app.generated.ViewIds;
import app.predictions.view.MatchPredictionsRecyclableView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;
import com.lanrirel.domain.widget.CountdownTextView;

public class MatchCardBinding extends MatchCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    static {
        // The banner image is the only view found by id, at index 7. The other seven indices come
        // from tagged views.
        viewsIdMap.put(ViewIds.shapeableImage, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public MatchCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsIdMap));
    }
    private MatchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ShapeableImageView) bindings[7]
            , (MaterialButton) bindings[6]
            , (CountdownTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read on the bound views. The banner image was
        // found by id and is left alone.
        this.awayLogo.setTag(null);
        this.actionButton.setTag(null);
        this.countdownView.setTag(null);
        this.subtitleText.setTag(null);
        this.homeLogo.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 model replaced, 0x2 full refresh. The -1 start value is replaced by the
     * constructor's invalidateAll.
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
        case BR.item :
            setViewModel((MatchPredictionsRecyclableView) variable);
            return true;
        }
        return false;
    }
    public void setViewModel(@Nullable MatchPredictionsRecyclableView viewModel) {
        // The model is stored before bit 0x1 is set, so the bind that follows sees it. Giving a
        // reused card a new model rewrites every view.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable viewModelStatusIconConfigHomeTeamIdActionButtonBackground = null;
        String viewModelStatusText = null;
        TeamItem viewModelAwayTeam = null;
        TeamItem viewModelHomeTeam = null;
        ImageItem viewModelAwayTeamLogo = null;
        String viewModelMatchDate = null;
        String viewModelMatchTitle = null;
        ColorStateList viewModelStatusTextColor = null;
        CountdownTextView.CountdownInput viewModelCountdown = null;
        boolean viewModelIsEnabledNot = false;
        ImageItem viewModelHomeTeamLogo = null;
        MatchPredictionsRecyclableView viewModel = this.mViewModel;
        boolean viewModelIsEnabled = false;

        // Mask 0x3 covers both bits, so any pending change rereads all nine values and rewrites
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {

                // Status icon, text and color need a Context and take the root view's, so they are
                // resolved again on every bind.
                if (viewModel != null) {
                    // read viewModel.statusIcon
                    viewModelStatusIconConfigHomeTeamIdActionButtonBackground = viewModel.getStatusIcon(getRoot().getContext());
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText(getRoot().getContext());
                    // read viewModel.countdown
                    viewModelCountdown = viewModel.getCountdown();
                    // read viewModel.date
                    viewModelMatchDate = viewModel.getDate();
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled();
                    // read viewModel.title
                    viewModelMatchTitle = viewModel.getTitle();
                    // read viewModel.homeTeam
                    viewModelHomeTeam = viewModel.getHomeTeam();
                    // read viewModel.awayTeam
                    viewModelAwayTeam = viewModel.getAwayTeam();
                    // read viewModel.statusColor
                    viewModelStatusTextColor = viewModel.getStatusColor(getRoot().getContext());
                }

                // read !viewModel.isEnabled
                viewModelIsEnabledNot = !viewModelIsEnabled;

                // Each logo is read only when its team is present, so a missing team leaves that
                // logo null.
                if (viewModelHomeTeam != null) {
                    // read viewModel.homeTeam.logo
                    viewModelHomeTeamLogo = viewModelHomeTeam.getLogo();
                }
                if (viewModelAwayTeam != null) {
                    // read viewModel.awayTeam.logo
                    viewModelAwayTeamLogo = viewModelAwayTeam.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.awayLogo, viewModelAwayTeamLogo, null, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, viewModelStatusIconConfigHomeTeamIdActionButtonBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelStatusText);
            // The color is applied only when it is non-null. A null color keeps whatever color the
            // button already has, which on a reused card may come from the previous model.
            if (viewModelStatusTextColor != null) {
                this.actionButton.setTextColor(viewModelStatusTextColor);
            }
            // When isEnabled is true, the button and countdown get true and the subtitle gets
            // false; when it is false, the values are reversed. With a null model isEnabled stays
            // false, so the subtitle state is chosen and shows a null date.
            ViewHelpers.setVisibleOrGone(this.actionButton, viewModelIsEnabled, null);
            // This is called on every bind, including with a null input when the model is null or
            // returns no countdown.
            this.countdownView.startCountdown(viewModelCountdown);
            ViewHelpers.setVisibleOrGone(this.countdownView, viewModelIsEnabled, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelMatchDate);
            ViewHelpers.setVisibleOrGone(this.subtitleText, viewModelIsEnabledNot, null);
            ImageBindingAdapter.loadImage(this.homeLogo, viewModelHomeTeamLogo, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelMatchTitle);
        }
    }
}
