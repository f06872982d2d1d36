/*
 * Exposes the row's icon, container and avatar views and holds the ItemState that ItemBinding
 * reads when binding. ItemBinding passes these views from bindings indices 3, 0 and 1 in
 * constructor order.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.items.ItemState;

public abstract class ItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final CircleImageView avatarImage;
    protected ItemState mViewModel;
    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout container
        , CircleImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.avatarImage = avatarImage;
    }
}
