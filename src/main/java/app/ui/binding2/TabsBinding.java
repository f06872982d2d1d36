/*
 * Base binding for a tabbed layout with a progress bar, a tab icon, a TabLayout and a ViewPager2,
 * driven by a RankingParentViewModel. The views are resolved once and kept as final fields.
 * Subclasses implement setTabsModel to store the model and schedule a rebind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ranking.viewmodel.RankingParentViewModel;

public abstract class TabsBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar progressBar;

  public final AppCompatImageView tabIcon;

  public final TabLayout tabLayout;

  public final ViewPager2 tabPager;

  /**
   * Null until setTabsModel stores a model.
   */
  protected RankingParentViewModel mTabsModel;

  protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, AppCompatImageView tabIcon, TabLayout tabLayout,
      ViewPager2 tabPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tabIcon = tabIcon;
    this.tabLayout = tabLayout;
    this.tabPager = tabPager;
  }

  public abstract void setTabsModel(RankingParentViewModel tabsModel);
}
