/*
 * Holds the panel's image view, RecyclerView and toolbar, along with the OtherOperationsViewModel.
 * setViewModel is abstract, so callers can set the model through the base type while
 * ListPanelBinding handles the dirty bit and the rebind.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirel.domain.widget.WilliToolbar;

import app.userprofile.OtherOperationsViewModel;

public abstract class ListPanelBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final WilliToolbar toolbar;
    protected OtherOperationsViewModel mViewModel;

    protected ListPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, RecyclerView recyclerView, WilliToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable OtherOperationsViewModel viewModel);

    @Nullable
    public OtherOperationsViewModel getViewModel() {
        return mViewModel;
    }
}
