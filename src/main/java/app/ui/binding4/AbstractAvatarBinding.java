/*
 * Base data-binding holder for an avatar row: an image view, the root ConstraintLayout, a name
 * text and a circular photo, plus the DailyPredictionBestFourTalentBanner they show. The views
 * come in through the constructor and stay final, while the model field starts null and is filled
 * later by a subclass before its bindings run.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.DailyPredictionBestFourTalentBanner;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;
  public final ConstraintLayout rootLayout;
  public final AppCompatTextView nameText;
  public final CircleImageView photoView;
  // variables
  protected DailyPredictionBestFourTalentBanner model;
  protected AbstractAvatarBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatImageView imageView
      , ConstraintLayout rootLayout
      , AppCompatTextView nameText
      , CircleImageView photoView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.photoView = photoView;
  }
}
