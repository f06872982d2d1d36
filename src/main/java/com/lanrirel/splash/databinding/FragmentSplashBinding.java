package com.lanrirel.splash.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.splash.viewmodel.SplashViewModel;

/**
 * Binding of the splash layouts (fragment_splash, and activity_intro of the start screen): the
 * progress indicator shows while the view model is in progress mode.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
    public final ProgressBar loadingIndicator;
    public final View splashBackground;
    public final FrameLayout splashContainer;

    @Nullable
    protected SplashViewModel mViewModel;

    protected FragmentSplashBinding(Object component, View root, int localFieldCount,
            ProgressBar loadingIndicator, View splashBackground, FrameLayout splashContainer) {
        super(component, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.splashBackground = splashBackground;
        this.splashContainer = splashContainer;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    /** The start screen names the same variable vm. */
    public void setVm(@Nullable SplashViewModel vm) {
        setViewModel(vm);
    }

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SplashViewModel getVm() {
        return mViewModel;
    }
}
