/*
 * Abstract data-binding base holding a loading bar, logo image, RecyclerView and WilliToolbar,
 * plus a protected ScoreCompetitionMatchDetailViewModel that subclasses receive through
 * setToolbarViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirel.domain.widget.WilliToolbar;

import score.competition.viewmodel.ScoreCompetitionMatchDetailViewModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar loadingBar;
    public final AppCompatImageView logoImage;
    public final RecyclerView recyclerView;
    public final WilliToolbar toolbar;
    protected ScoreCompetitionMatchDetailViewModel viewModel;

    /**
     * The constructor stores the four views and leaves viewModel null, so it is assigned only
     * after construction.
     */
    protected ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ContentLoadingProgressBar loadingBar, AppCompatImageView logoImage,
            RecyclerView recyclerView, WilliToolbar toolbar) {
        // localFieldCount is passed straight to ViewDataBinding and sets how many observable slots
        // a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.loadingBar = loadingBar;
        this.logoImage = logoImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setToolbarViewModel(
            ScoreCompetitionMatchDetailViewModel viewModel);

}
