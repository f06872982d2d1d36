/*
 * Abstract data-binding base for a match row, exposing home and away logos and names, a home
 * badge, a divider, a card and a root layout. The bound MatchUiModel is kept protected for
 * subclasses.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanrirel.domain.data.local.model.MatchUiModel;

public abstract class MatchBaseBinding extends ViewDataBinding {

    public final AppCompatImageView awayLogo;
    public final AppCompatTextView awayName;
    public final MaterialCardView cardView;
    public final View divider;
    public final AppCompatImageView homeBadge;
    public final AppCompatImageView homeLogo;
    public final AppCompatTextView homeName;
    public final ConstraintLayout rootLayout;
    /**
     * Assigned by setModel in the subclass and read once at the start of each binding pass.
     */
    protected MatchUiModel model;

    /**
     * Constructor parameters are not in field order. The subclass casts each bindings slot to
     * match this exact sequence, so reordering either side breaks the casts.
     */
    protected MatchBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView awayLogo, View divider, AppCompatImageView homeLogo,
            ConstraintLayout rootLayout, AppCompatTextView awayName, AppCompatImageView homeBadge,
            MaterialCardView cardView, AppCompatTextView homeName) {
        super(bindingComponent, root, localFieldCount);
        this.awayLogo = awayLogo;
        this.divider = divider;
        this.homeLogo = homeLogo;
        this.rootLayout = rootLayout;
        this.awayName = awayName;
        this.homeBadge = homeBadge;
        this.cardView = cardView;
        this.homeName = homeName;
    }

    public abstract void setModel(MatchUiModel model);

}
