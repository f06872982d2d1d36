/*
 * Base for a list screen laid out in a MotionLayout and bound to a
 * SummaryPredictionResultsViewModel. It holds an included toolbar binding, a progress bar, an
 * empty image, a list and a spacer. The constructor passes the component, root and observed-field
 * count to ViewDataBinding and then stores the references. The subclass supplies the views,
 * including the already-built header binding, and does all the binding work.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBaseBinding;
import prediction.results.viewmodel.SummaryPredictionResultsViewModel;

public abstract class MotionListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBaseBinding headerBinding;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final AppCompatImageView emptyImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Space spacer;

    protected SummaryPredictionResultsViewModel mViewModel;

    protected MotionListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBaseBinding headerBinding, MotionLayout motionLayout,
        ContentLoadingProgressBar progressBar, AppCompatImageView emptyImage, RecyclerView recyclerView, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.motionLayout = motionLayout;
        this.progressBar = progressBar;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
    }

    public abstract void setViewModel(@Nullable SummaryPredictionResultsViewModel viewModel);
}
