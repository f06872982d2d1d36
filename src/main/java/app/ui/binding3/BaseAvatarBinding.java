/*
 * Abstract data-binding holder for a layout with an avatar image and two text views. The
 * constructor stores the three view references a concrete binding passes in. The view model field
 * is protected and left for subclasses to set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.score.ScoreMenuRecyclableView;

public abstract class BaseAvatarBinding
  extends ViewDataBinding
{
  public final ShapeableImageView avatarImage;
  public final AppCompatTextView nameText;
  public final AppCompatTextView positionText;
  protected ScoreMenuRecyclableView viewModel;
  
  protected BaseAvatarBinding(Object paramObject, View paramView, int paramInt, ShapeableImageView paramShapeableImageView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    // The object, the root view and the int go unchanged to ViewDataBinding. The int is the number
    // of observable fields the subclass tracks.
    super(paramObject, paramView, paramInt);
    this.avatarImage = paramShapeableImageView;
    this.nameText = paramAppCompatTextView1;
    this.positionText = paramAppCompatTextView2;
  }
}
