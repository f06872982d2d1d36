package app.dashboard.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardBackgroundModel;

/**
 * Base of the dashboard background binding (layout _dashboard_background, see
 * DashboardBackgroundBinding2). The dashboard binding keeps it in its field userBox and sets the
 * background model there.
 */
public abstract class UserBoxBinding extends ViewDataBinding {

    public final AppCompatImageView backgroundImage;

    protected DashboardBackgroundModel mBackgroundModel;

    protected UserBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backgroundImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
    }

    public abstract void setBackgroundModel(DashboardBackgroundModel backgroundModel);
}
