/*
 * Abstract data-binding base exposing a loading bar and a RecyclerView, with a protected view
 * model that subclasses fill through setListViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import score.competition.viewmodel.ScoreCompetitionBracketChildViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar loadingBar;
    public final RecyclerView recyclerView;
    /**
     * Assigned by the subclass's setListViewModel and read at each binding pass; a null value
     * leaves every bound value null.
     */
    protected ScoreCompetitionBracketChildViewModel viewModel;

    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ContentLoadingProgressBar loadingBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setListViewModel(
            ScoreCompetitionBracketChildViewModel viewModel);

}
