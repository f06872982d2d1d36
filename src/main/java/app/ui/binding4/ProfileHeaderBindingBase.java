/*
 * Declares the thirteen views of the profile header layout as public final fields, together with
 * the RedeemPlayerViewModel bound to them and an abstract setter for it. ProfileBinding supplies
 * every view from its mapped bindings array and implements the setter by storing the model,
 * marking it dirty and requesting a rebind. Callers typed to this base can therefore set the model
 * without knowing the concrete binding class.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanrirel.domain.widget.WilliToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import ui.player.RedeemPlayerViewModel;

public abstract class ProfileHeaderBindingBase extends ViewDataBinding {


    public final MaterialCardView cardView;

    public final LottieAnimationView animationView;

    public final View divider;

    public final AppCompatImageView iconImage;

    /**
     * ProfileBinding passes the layout root, bindings slot 0, as this view.
     */
    public final MotionLayout motionLayout;

    public final AppCompatTextView titleText;

    public final MaterialCardView summaryCard;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView closeIcon;

    public final MaterialButton actionButton;

    public final CircleImageView profileImage;

    public final AppCompatTextView usernameText;

    /**
     * ProfileBinding clears its navigation icon only on a full rebind.
     */
    public final WilliToolbar toolbar;

    /**
     * Written by setViewModel and read by executeBindings. While it is null, every bound view
     * receives a null value.
     */
    protected RedeemPlayerViewModel viewModel;

    protected ProfileHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , LottieAnimationView animationView
        , View divider
        , AppCompatImageView iconImage
        , MotionLayout motionLayout
        , AppCompatTextView titleText
        , MaterialCardView summaryCard
        , AppCompatTextView subtitleText
        , AppCompatImageView closeIcon
        , MaterialButton actionButton
        , CircleImageView profileImage
        , AppCompatTextView usernameText
        , WilliToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.animationView = animationView;
        this.divider = divider;
        this.iconImage = iconImage;
        this.motionLayout = motionLayout;
        this.titleText = titleText;
        this.summaryCard = summaryCard;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.profileImage = profileImage;
        this.usernameText = usernameText;
        this.toolbar = toolbar;
    }

    /**
     * ProfileBinding's implementation also sets dirty bit 0x2, so the player LiveData is read and
     * registered again.
     */
    public abstract void setViewModel(RedeemPlayerViewModel ViewModel);
}
