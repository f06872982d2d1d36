/*
 * Holds the six views of a team card (an avatar image, two buttons, an icon image, and name and
 * detail texts) plus the GroupTeamTalkBackRecyclableView field that TeamCardBinding reads when
 * binding. Each view is final and set once by the constructor, so only the model can change after
 * creation. No abstract setter is declared here.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model2.GroupTeamTalkBackRecyclableView;

public abstract class TeamCardBindingBase extends ViewDataBinding {

  // variables
  protected GroupTeamTalkBackRecyclableView mTeamCardModel;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
  /**
   * Stores the views after ViewDataBinding's constructor has run; TeamCardBinding passes zero
   * local fields because it observes nothing.
   */
  protected TeamCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ,com.google.android.material.imageview.ShapeableImageView avatarImage
      ,com.google.android.material.button.MaterialButton firstButton
      ,com.google.android.material.button.MaterialButton secondButton
      ,androidx.appcompat.widget.AppCompatImageView iconImage
      ,androidx.appcompat.widget.AppCompatTextView nameText
      ,androidx.appcompat.widget.AppCompatTextView detailText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.detailText = detailText;
  }
}
