/*
 * Base for a row binding that shows a home logo, an away logo, a badge image and a name text for a
 * MatchHeaderSlimView. The constructor passes the component, root and observed-field count to
 * ViewDataBinding and stores the views. The subclass supplies the views and binds them.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.MatchHeaderSlimView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemTeamBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView awayLogo;
    @NonNull
    public final ShapeableImageView badgeImage;
    @NonNull
    public final AppCompatImageView homeLogo;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Set by the subclass's setViewModel and read in its executeBindings. It may be null.
     */
    protected MatchHeaderSlimView mViewModel;

    protected ItemTeamBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView awayLogo, ShapeableImageView badgeImage,
        AppCompatImageView homeLogo, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayLogo = awayLogo;
        this.badgeImage = badgeImage;
        this.homeLogo = homeLogo;
        this.nameText = nameText;
    }
}
