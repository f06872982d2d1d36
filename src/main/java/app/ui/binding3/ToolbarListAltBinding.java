/*
 * Abstract binding for a list screen with a toolbar, holding final references to a
 * ContentLoadingProgressBar, an image, a RecyclerView and a WilliToolbar, plus a ScorersViewModel
 * field. ToolbarListAltBindingImpl supplies the views from its mapped array and implements
 * setViewModel.
 */
package app.ui.binding3;

import android.view.View;

import score.competition.viewmodel.ScorersViewModel;

public abstract class ToolbarListAltBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.lanrirel.domain.widget.WilliToolbar toolbar;
    /**
     * Null until setViewModel assigns it; executeBindings reads it on each pass.
     */
    protected ScorersViewModel viewModel;

    protected ToolbarListAltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.lanrirel.domain.widget.WilliToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ScorersViewModel viewModel);
}
