/*
 * Declares the view references and the view-model slot for an image-item row, and leaves applying
 * the model to a subclass. The constructor only stores the views it receives. A subclass picks
 * them out of a mapped view array in the order of the parameters, which differs from the order of
 * the fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EndSeasonViewModel;

public abstract class ImageItemBaseBinding extends ViewDataBinding {

    public final View divider;

    public final AppCompatImageView arrow;

    public final AppCompatImageView badge;

    public final AppCompatImageView icon;

    public final ConstraintLayout root;

    public final AppCompatTextView subtitle;

    public final ContentLoadingProgressBar progress;

    public final AppCompatTextView title;

    /**
     * Written by a subclass's setViewModel and returned by getViewModel. It stays null until a
     * model is given.
     */
    protected EndSeasonViewModel mViewModel;

    protected ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , AppCompatTextView title
        , AppCompatImageView icon
        , AppCompatTextView subtitle
        , AppCompatImageView arrow
        , ContentLoadingProgressBar progress
        , AppCompatImageView badge
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.badge = badge;
        this.divider = divider;
        this.icon = icon;
        this.root = root;
        this.subtitle = subtitle;
        this.progress = progress;
        this.title = title;
    }

    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(EndSeasonViewModel viewModel);

    public EndSeasonViewModel getViewModel() {
        return mViewModel;
    }
}
