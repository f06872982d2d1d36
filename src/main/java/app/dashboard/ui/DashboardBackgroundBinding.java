package app.dashboard.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardUser;

/**
 * Base of the user box binding (layout _box_user, see BoxUserBinding). The dashboard binding keeps
 * it in its field dashboardBackground and sets the user there; container is the box's root.
 */
public abstract class DashboardBackgroundBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView pointsIcon;
    public final AppCompatTextView positionText;

    protected DashboardUser mUser;
    protected boolean mHasData;
    protected boolean mValidPlayer;

    protected DashboardBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, AppCompatTextView descriptionText, AppCompatImageView pointsIcon
        , AppCompatTextView positionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.descriptionText = descriptionText;
        this.pointsIcon = pointsIcon;
        this.positionText = positionText;
    }

    public abstract void setUser(DashboardUser user);

    public abstract void setHasData(boolean hasData);

    public abstract void setValidPlayer(boolean validPlayer);
}
