/*
 * Abstract binding base that holds the next-match card's seven views as public final fields, set
 * once in the constructor. It also has two variable fields, matchItem and loading. A subclass
 * stores them through the abstract setters setCountdownItem and setLoading.
 */
package app.dashboard.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.widget.CountdownTextView;

import dashboard.DashboardMatch;

/** Base of the next-match card binding (layout _dashboard_match): its views and two variables. */
public abstract class MatchCardBinding extends ViewDataBinding {

    public final AppCompatImageView awayTeamLogo;
    public final ShapeableImageView cardImage;
    public final CountdownTextView countdownText;
    public final AppCompatTextView dateText;
    public final AppCompatImageView homeTeamLogo;
    public final AppCompatTextView stageLabel;
    public final AppCompatTextView titleText;

    protected DashboardMatch matchItem;
    /**
     * Boxed, so it can also be null, unlike the primitive flags of the dashboard's other bindings.
     */
    protected Boolean loading;

    protected MatchCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView awayTeamLogo, ShapeableImageView cardImage, CountdownTextView countdownText
        , AppCompatTextView dateText, AppCompatImageView homeTeamLogo, AppCompatTextView stageLabel
        , AppCompatTextView titleText
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeamLogo = awayTeamLogo;
        this.cardImage = cardImage;
        this.countdownText = countdownText;
        this.dateText = dateText;
        this.homeTeamLogo = homeTeamLogo;
        this.stageLabel = stageLabel;
        this.titleText = titleText;
    }

    public abstract void setCountdownItem(DashboardMatch countdownItem);

    public abstract void setLoading(Boolean loading);
}
