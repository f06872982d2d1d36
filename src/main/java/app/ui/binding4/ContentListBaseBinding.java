/*
 * Base for a screen binding that holds a progress bar, a header image, a list and a toolbar, plus
 * a ranking view model. The constructor passes the component, root and observed-field count to
 * ViewDataBinding and then stores the view references. A subclass finds the views and does all of
 * the binding work.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import prediction.results.viewmodel.PredictionResultGroupRankingViewModel;

import com.lanrirel.domain.widget.WilliToolbar;

public abstract class ContentListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final AppCompatImageView headerImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WilliToolbar toolbar;

    protected PredictionResultGroupRankingViewModel mViewModel;

    protected ContentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentLoadingProgressBar progressBar, AppCompatImageView headerImage,
        RecyclerView recyclerView, WilliToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. A null model is
     * accepted.
     */
    public abstract void setViewModel(@Nullable PredictionResultGroupRankingViewModel viewModel);
}
