/*
 * Base for a match card binding with team logos, a banner image, an action button, a countdown, a
 * subtitle and a name text, bound to a MatchPredictionsRecyclableView. The constructor passes the
 * component, root and observed-field count to ViewDataBinding and then stores the view references.
 * The subclass locates the views and fills them.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.widget.CountdownTextView;

import app.predictions.view.MatchPredictionsRecyclableView;

public abstract class MatchCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView awayLogo;
    @NonNull
    public final ShapeableImageView bannerImage;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CountdownTextView countdownView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView homeLogo;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Written by the subclass's setViewModel and read in its executeBindings. When it is null, the
     * subclass binds with every value unset.
     */
    protected MatchPredictionsRecyclableView mViewModel;

    protected MatchCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView awayLogo, ShapeableImageView bannerImage,
            MaterialButton actionButton, CountdownTextView countdownView, AppCompatTextView subtitleText, AppCompatImageView homeLogo,
            AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayLogo = awayLogo;
        this.bannerImage = bannerImage;
        this.actionButton = actionButton;
        this.countdownView = countdownView;
        this.subtitleText = subtitleText;
        this.homeLogo = homeLogo;
        this.nameText = nameText;
    }
}
