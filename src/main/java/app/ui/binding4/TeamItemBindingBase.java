/*
 * Declares the five views of a team row (a logo image, a badge image, a photo image, and subtitle
 * and title texts) and the GroupTeamRecyclableView field that TeamItemBinding2 reads during
 * binding. The views are final and passed once through the constructor, so only the model changes
 * afterwards.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model2.GroupTeamRecyclableView;

public abstract class TeamItemBindingBase extends ViewDataBinding {

  // variables
  protected GroupTeamRecyclableView mTeamItemModel;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView photoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
  /**
   * The local field count is forwarded to ViewDataBinding unchanged; TeamItemBinding2 passes zero
   * because it observes no fields.
   */
  protected TeamItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,com.google.android.material.imageview.ShapeableImageView logoImage
      ,androidx.appcompat.widget.AppCompatImageView badgeImage
      ,androidx.appcompat.widget.AppCompatImageView photoImage
      ,androidx.appcompat.widget.AppCompatTextView subtitleText
      ,androidx.appcompat.widget.AppCompatTextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.photoImage = photoImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
  }
}
