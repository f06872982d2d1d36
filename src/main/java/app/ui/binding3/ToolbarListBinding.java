/*
 * Abstract binding for a ranking screen with a toolbar, holding final references to a
 * ContentLoadingProgressBar, an image, a RecyclerView and a WilliToolbar, plus a
 * ScoreCompetitionRankingViewModel field. ToolbarListBindingImpl supplies the views and implements
 * setViewModel.
 */
package app.ui.binding3;

import android.view.View;

public abstract class ToolbarListBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.lanrirel.domain.widget.WilliToolbar toolbar;
    /**
     * Null until setViewModel assigns it; executeBindings reads it on each pass.
     */
    protected score.competition.viewmodel.ScoreCompetitionRankingViewModel viewModel;

    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    /**
     * ToolbarListBindingImpl stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(score.competition.viewmodel.ScoreCompetitionRankingViewModel viewModel);
}
