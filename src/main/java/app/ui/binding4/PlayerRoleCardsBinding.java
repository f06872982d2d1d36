/*
 * Abstract binding base for a two-card player layout. A top card holds a name text and a role
 * label, and a bottom card holds a value text and a score text. It also keeps a guideline and the
 * SingleChooseSoccerPlayersView model; the views are final and set once by the subclass
 * constructor, while mViewModel is written by the subclass setter.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.SingleChooseSoccerPlayersView;

public abstract class PlayerRoleCardsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final com.google.android.material.card.MaterialCardView topCard;
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final com.google.android.material.card.MaterialCardView bottomCard;
    public final androidx.appcompat.widget.AppCompatTextView scoreText;
    /**
     * Read in executeBindings: its away player fills the top card and its home player the bottom
     * card.
     */
    protected SingleChooseSoccerPlayersView mViewModel;

    protected PlayerRoleCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView nameText
        , com.google.android.material.card.MaterialCardView topCard
        , androidx.appcompat.widget.AppCompatTextView nameLabel
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatTextView valueText
        , com.google.android.material.card.MaterialCardView bottomCard
        , androidx.appcompat.widget.AppCompatTextView scoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.topCard = topCard;
        this.nameLabel = nameLabel;
        this.guideline = guideline;
        this.valueText = valueText;
        this.bottomCard = bottomCard;
        this.scoreText = scoreText;
    }
}
