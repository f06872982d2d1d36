/*
 * Holds the five views of a match header layout as public final fields: two logo images, an
 * avatar, a countdown and a title. It also holds the MatchHeaderView bound to them.
 * TeamCountdownBinding passes its mapped views into the constructor, writes viewModel from its
 * setter and reads it in executeBindings.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrirel.domain.widget.CountdownTextView;

import app.model2.MatchHeaderView;

public abstract class ImageCountdownBindingBase extends ViewDataBinding {


    public final AppCompatImageView leftIcon;

    /**
     * TeamCountdownBinding locates this view by id only and never binds data to it.
     */
    public final ShapeableImageView avatarImage;

    public final CountdownTextView countdownText;

    public final AppCompatImageView badgeImage;

    public final AppCompatTextView titleText;

    /**
     * Null until the subclass's setter runs; in that case every bound view receives null.
     */
    protected MatchHeaderView viewModel;

    protected ImageCountdownBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView leftIcon
        , ShapeableImageView avatarImage
        , CountdownTextView countdownText
        , AppCompatImageView badgeImage
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.avatarImage = avatarImage;
        this.countdownText = countdownText;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }
}
