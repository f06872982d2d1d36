/*
 * Keeps the six views of a player list screen (an action button, a divider, a loading bar, a
 * header image, a recycler view and a toolbar) along with the SelectMultiplePlayerViewModel field
 * that PlayerListBinding reads during binding. Every view is final and set once through the
 * constructor. setViewModel is left abstract so the concrete binding controls how a new model is
 * stored and scheduled for binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.predictions.legend.SelectMultiplePlayerViewModel;

public abstract class PlayerListBindingBase extends ViewDataBinding {

  // variables
  protected SelectMultiplePlayerViewModel mViewModel;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headerImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lanrirel.domain.widget.WilliToolbar toolbar;
  /**
   * The local field count goes straight to ViewDataBinding; PlayerListBinding passes two, one for
   * each observed LiveData source.
   */
  protected PlayerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,com.google.android.material.button.MaterialButton actionButton
      ,android.view.View divider
      ,androidx.core.widget.ContentLoadingProgressBar loadingBar
      ,androidx.appcompat.widget.AppCompatImageView headerImage
      ,androidx.recyclerview.widget.RecyclerView recyclerView
      ,com.lanrirel.domain.widget.WilliToolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.loadingBar = loadingBar;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
  }

    public abstract void setViewModel(@Nullable SelectMultiplePlayerViewModel ViewModel);
}
