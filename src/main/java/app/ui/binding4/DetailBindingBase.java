/*
 * Keeps references to a detail screen's loading bar, header image, list and toolbar, plus a
 * SelectSingleViewModel slot. Subclasses supply the views through the constructor and must
 * implement setDetailViewModel, which is how callers hand over the model to be bound.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.predictions.legend.SelectSingleViewModel;

public abstract class DetailBindingBase extends ViewDataBinding {

  // variables
  protected SelectSingleViewModel mDetailViewModel;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headerImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lanrirel.domain.widget.WilliToolbar toolbar;
  /**
   * Stores each view after the superclass constructor has run. The references are final and marked
   * non-null, so a subclass must pass every view.
   */
  protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,androidx.core.widget.ContentLoadingProgressBar loadingBar
      ,androidx.appcompat.widget.AppCompatImageView headerImage
      ,androidx.recyclerview.widget.RecyclerView recyclerView
      ,com.lanrirel.domain.widget.WilliToolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
  }

    /**
     * Declared abstract so each concrete binding decides how a new model, possibly null, is stored
     * and bound.
     */
    public abstract void setDetailViewModel(@Nullable SelectSingleViewModel DetailViewModel);
}
