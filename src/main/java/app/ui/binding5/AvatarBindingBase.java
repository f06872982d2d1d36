/*
 * Holds the avatar image view and the AvatarState that AvatarBinding reads into the view on each
 * binding pass.
 */
package app.ui.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.items.AvatarState;

public abstract class AvatarBindingBase extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    protected AvatarState mViewModel;
    protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView avatarImage) {
        // The local field count sets how many observed-field slots ViewDataBinding keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }
}
