/*
 * Abstract data-binding base holding a loading bar, logo image, view stub proxy, tab layout,
 * WilliToolbar and view pager, plus a protected ScoreCompetitionBracketParentViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrirel.domain.widget.WilliToolbar;

import score.competition.viewmodel.ScoreCompetitionBracketParentViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar loadingBar;
    public final AppCompatImageView logoImage;
    public final ViewStubProxy viewStubProxy;
    public final TabLayout tabLayout;
    public final WilliToolbar toolbar;
    /**
     * Written through setMainViewModel in the subclass; executeBindings reads it once per pass,
     * and a null value leaves the loading value null.
     */
    protected ScoreCompetitionBracketParentViewModel viewModel;
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order, so subclasses must pass views in exactly this
     * sequence: stub proxy, loading bar, logo, tabs, toolbar, pager.
     */
    protected MainBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              ViewStubProxy viewStub, ContentLoadingProgressBar loadingBar,
                              AppCompatImageView logoImage, TabLayout tabLayout,
                              WilliToolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewStubProxy = viewStub;
        this.loadingBar = loadingBar;
        this.logoImage = logoImage;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setMainViewModel(
            ScoreCompetitionBracketParentViewModel viewModel);

}
