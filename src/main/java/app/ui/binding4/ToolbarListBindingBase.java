/*
 * Declares four views as public final fields: a progress bar, a logo image, a RecyclerView and a
 * WilliToolbar. It also holds a ToolbarListViewModel and an abstract setter for it. A concrete
 * binding passes the views into the constructor, along with the number of observable slots it will
 * register as _localFieldCount, and must implement setViewModel.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirel.domain.widget.WilliToolbar;

import prediction.results.viewmodel.ToolbarListViewModel;

public abstract class ToolbarListBindingBase extends ViewDataBinding {


    public final ContentLoadingProgressBar progressBar;

    public final AppCompatImageView logoImage;

    public final RecyclerView recyclerView;

    public final WilliToolbar toolbar;

    /**
     * Protected so that the implementing class can write it in setViewModel and read it while
     * binding; it is null until set.
     */
    protected ToolbarListViewModel viewModel;

    protected ToolbarListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar progressBar
        , AppCompatImageView logoImage
        , RecyclerView recyclerView
        , WilliToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.logoImage = logoImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Declared here so that callers holding the base type can supply the model without knowing the
     * concrete binding class.
     */
    public abstract void setViewModel(ToolbarListViewModel ViewModel);
}
