/*
 * Exposes the twelve views of the profile layout as public final fields and holds the ProfileState
 * that ProfileBinding reads. setViewModel is abstract, so code that holds the base type can set
 * the model while the subclass marks the dirty bit and requests a rebind. getViewModel returns the
 * stored field, which is null until a model is set.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrirel.domain.widget.WilliToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.userprofile.ProfileState;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public final MaterialButton followButton;
    public final AppCompatTextView nameText;
    public final MaterialButton messageButton;
    public final CircleImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final View divider;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView bioText;
    public final AppCompatTextView statsText;
    public final CircleImageView secondaryAvatarImage;
    public final WilliToolbar toolbar;
    public final AppCompatTextView titleText;
    protected ProfileState mViewModel;
    /**
     * Arguments are stored in the order received, and ProfileBinding passes bindings indices 9, 3,
     * 10, 1, 7, 11, 6, 12, 5, 4, 8 and 2 in that order. The three text views in a row share a
     * type, so swapping them would not be caught by the compiler.
     */
    protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton followButton, AppCompatTextView nameText, MaterialButton messageButton
        , CircleImageView avatarImage, AppCompatImageView badgeImage, View divider
        , AppCompatTextView subtitleText, AppCompatTextView bioText, AppCompatTextView statsText
        , CircleImageView secondaryAvatarImage, WilliToolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.nameText = nameText;
        this.messageButton = messageButton;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.bioText = bioText;
        this.statsText = statsText;
        this.secondaryAvatarImage = secondaryAvatarImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable ProfileState viewModel);

    @Nullable
    public ProfileState getViewModel() {
        return mViewModel;
    }
}
