/*
 * Holds the image icon, recycler list and toolbar of a list layout, together with the
 * EditUserProfileViewModel bound to them. ListBinding fills the fields through this constructor
 * and implements setViewModel to store the model and schedule a rebind.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirel.domain.widget.WilliToolbar;

import app.userprofile.EditUserProfileViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel; null before that.
     */
    protected EditUserProfileViewModel viewModel;
    public final AppCompatImageView imageIcon;
    public final RecyclerView recyclerList;
    public final WilliToolbar toolbar;

    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageIcon
            , RecyclerView recyclerList
            , WilliToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EditUserProfileViewModel viewModel);

    /**
     * Returns the stored model, or null before any setViewModel call.
     */
    @Nullable
    public EditUserProfileViewModel getViewModel() {
        return viewModel;
    }
}
