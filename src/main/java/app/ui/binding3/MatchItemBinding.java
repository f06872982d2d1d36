/*
 * Data binding for one match row that copies a MatchUiModel's names, colours, texts, logos and
 * visibility flags into the row's views. setModel and invalidateAll raise dirty bits 1 and 2.
 * executeBindings snapshots and clears these bits under the lock, reads every model value at once
 * when either is set, and then applies them all, so a pass never updates only part of the row. No
 * observable fields are registered, so later changes inside the model show only after setModel or
 * invalidateAll is called again.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanrirel.domain.data.local.model.MatchUiModel;
import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;

import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import compat.DrawableResolver;
import binding.ImageBindingAdapter;
import res.BindingIds;
import res.Dimens;
import res.ViewIds;

public class MatchItemBinding extends MatchBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView colorCard;
    private final AppCompatTextView detailText;
    private final AppCompatTextView labelText;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root layout and divider have no binding expressions and are found by id into slots 9
        // and 10. Slots 0 to 8 are the views whose tags the constructor clears.
        sViewsWithIds.put(ViewIds.rootLayout, 9);
        sViewsWithIds.put(ViewIds.divider, 10);
    }

    public MatchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (View) bindings[10],
                (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[9], (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[4], (MaterialCardView) bindings[5], (AppCompatTextView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.awayLogo.setTag(null);
        this.homeLogo.setTag(null);
        this.awayName.setTag(null);
        // Views that exist only in this layout and not in the base class are kept as private
        // fields.
        this.colorCard = (MaterialCardView) bindings[0];
        this.colorCard.setTag(null);
        this.labelText = (AppCompatTextView) bindings[6];
        this.labelText.setTag(null);
        this.detailText = (AppCompatTextView) bindings[7];
        this.detailText.setTag(null);
        this.homeBadge.setTag(null);
        this.cardView.setTag(null);
        this.homeName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.model is accepted; any other id leaves the model unchanged and returns
        // false.
        if (BindingIds.model == variableId) {
            setModel((MatchUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MatchUiModel model) {
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MatchUiModel model = this.model;
        java.lang.String modelLabelText = null;
        java.lang.String modelDetailText = null;
        ImageItem awayLogoImageItem = null;
        int modelCardColor = 0;
        java.lang.String modelAwayNameText = null;
        ImageItem homeLogoImageItem = null;
        java.lang.String modelHomeName = null;
        int modelAwayNameColor = 0;
        boolean modelHomeBadgeVisible = false;
        boolean modelCardHidden = false;
        TeamItem modelAwayTeam = null;
        TeamItem modelHomeTeam = null;
        // Mask 3 covers both the model bit and the invalidation bit. dirtyModel and the later test
        // use the same mask, so values are read exactly when they are applied.
        long dirtyModel = ((dirtyFlags)& (3));
        boolean cardViewVisible = false;
        if (dirtyModel != 0) {

            // With a null model every local keeps its default. For example, clearing the model
            // gives null names and texts, colour 0 for the card background and away name, false
            // for the badge flag and true for cardViewVisible.
            if (model != null) {
                // read model.resolveCardColor(getRoot().getContext())
                modelCardColor = model.resolveCardColor(getRoot().getContext());
                // read model.getDetailText()
                modelDetailText = model.getDetailText();
                // read model.resolveAwayNameText(getRoot().getContext())
                modelAwayNameText = model.resolveAwayNameText(getRoot().getContext());
                // read model.getAwayTeam()
                modelAwayTeam = model.getAwayTeam();
                // read model.resolveAwayNameColor(getRoot().getContext())
                modelAwayNameColor = model.resolveAwayNameColor(getRoot().getContext());
                // read model.getLabelText()
                modelLabelText = model.getLabelText();
                // read model.isHomeBadgeVisible()
                modelHomeBadgeVisible = model.isHomeBadgeVisible();
                // read model.getHomeTeam()
                modelHomeTeam = model.getHomeTeam();
                // read model.isCardHidden()
                modelCardHidden = model.isCardHidden();
                // read model.getHomeName()
                modelHomeName = model.getHomeName();
            }

            // Logos are read only from non-null teams, so a model with no away or home team sends
            // a null image to loadImage.
            if (modelAwayTeam != null) {
                // read model.getAwayTeam().getLogo()
                awayLogoImageItem = modelAwayTeam.getLogo();
            }

            // read !model.isCardHidden()
            cardViewVisible = !modelCardHidden;
            if (modelHomeTeam != null) {
                // read model.getHomeTeam().getLogo()
                homeLogoImageItem = modelHomeTeam.getLogo();
            }
        }
        if ((dirtyFlags & 3) != 0) {

                // On every pass, both logos get a placeholder drawable resolved from each view's
                // own context, so a null ImageItem still comes with a fallback drawable.
                ImageBindingAdapter.loadImage(this.awayLogo, awayLogoImageItem, DrawableResolver.getDrawable(this.awayLogo.getContext(), Dimens.placeholder), null);
                ImageBindingAdapter.loadImage(this.homeLogo, homeLogoImageItem, DrawableResolver.getDrawable(this.homeLogo.getContext(), Dimens.placeholder), null);
                TextBindingAdapter.setText(this.awayName, modelAwayNameText);
                this.awayName.setTextColor(modelAwayNameColor);
                this.colorCard.setCardBackgroundColor(modelCardColor);
                TextBindingAdapter.setText(this.labelText, modelLabelText);
                TextBindingAdapter.setText(this.detailText, modelDetailText);
                // The badge follows the model's flag, and the card view uses the negated hidden
                // flag computed above.
                ViewHelpers.setVisibleOrGone(this.homeBadge, modelHomeBadgeVisible, null);
                ViewHelpers.setVisibleOrGone(this.cardView, cardViewVisible, null);
                TextBindingAdapter.setText(this.homeName, modelHomeName);

        }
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

}
