/*
 * Holds the views of a notifications layout as public fields, together with the
 * NotificationsViewModel bound to them. One field is a ViewStubProxy for a stub that is inflated
 * on demand. A subclass passes the views in the constructor's parameter order and implements
 * setViewModel to store the model in viewModel.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirel.domain.widget.WilliToolbar;

import app.notification.viewmodel.NotificationsViewModel;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    protected NotificationsViewModel viewModel;
    /**
     * Wraps a ViewStub, so the view behind it exists only after inflation; check isInflated before
     * relying on getRoot.
     */
    public final ViewStubProxy itemsHolder;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView imageIcon;
    public final RecyclerView recyclerList;
    public final WilliToolbar toolbar;

    protected ProgressBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ViewStubProxy itemsHolder
            , ContentLoadingProgressBar progressBar
            , AppCompatImageView imageIcon
            , RecyclerView recyclerList
            , WilliToolbar toolbar
    ) {
        // localFieldCount sets how many observable slots ViewDataBinding reserves for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.itemsHolder = itemsHolder;
        this.progressBar = progressBar;
        this.imageIcon = imageIcon;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(NotificationsViewModel viewModel);

    /**
     * Returns whatever setViewModel stored, or null before the first call.
     */
    public NotificationsViewModel getViewModel() {
        return viewModel;
    }
}
