/*
 * Declares the dashboard binding's shape: final references to the screen's views and to two nested
 * bindings, each handed in once through the constructor, plus the current view model. Subclasses
 * must implement setViewModel and store the model in mViewModel, because getViewModel only returns
 * that field.
 */
package app.dashboard.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import dashboard2.DashboardViewModel;

public abstract class DashboardFragmentBinding extends ViewDataBinding {

    public final DashboardBackgroundBinding dashboardBackground;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final MaterialButton button;
    public final LottieAnimationView loadingAnimation;
    public final MatchCardBinding matchCard;
    public final AppCompatTextView titleText;
    public final MaterialButton actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatImageView iconImage;
    /**
     * Protected so the concrete binding can assign it in setViewModel. It stays null until a view
     * model is set, so getViewModel returns null before then.
     */
    protected DashboardViewModel mViewModel;

    protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DashboardBackgroundBinding dashboardBackground, AppCompatImageView imageView, MaterialButton button
        , LottieAnimationView loadingAnimation, MatchCardBinding matchCard, AppCompatTextView titleText
        , MaterialButton actionButton, SwipeRefreshLayout refreshLayout, AppCompatImageView iconImage
    ) {
        // The local field count tells the base binding how many observable slots, numbered from
        // zero, the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardBackground = dashboardBackground;
        this.imageView = imageView;
        this.button = button;
        this.loadingAnimation = loadingAnimation;
        this.matchCard = matchCard;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);

    public DashboardViewModel getViewModel() {
        return mViewModel;
    }
}
