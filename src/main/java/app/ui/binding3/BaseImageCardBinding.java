/*
 * Abstract holder for an image card: an avatar, a logo and three texts, plus the
 * ScoreCompetitionScorerRecyclableView that a subclass stores and binds from. The constructor only
 * keeps the view references; it reads no data.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.score.ScoreCompetitionScorerRecyclableView;

public abstract class BaseImageCardBinding
  extends ViewDataBinding
{
  /**
   * Set by the subclass's setViewModel. It stays null until then, and a null model makes the
   * subclass bind null values.
   */
  protected ScoreCompetitionScorerRecyclableView viewModel;
  public final ShapeableImageView avatarImage;
  public final AppCompatTextView footerText;
  public final AppCompatImageView logoImage;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView titleText;
  
  /**
   * The parameter order is avatar, title, logo, subtitle, footer, which differs from the field
   * declaration order. A subclass must pass its mapped views in this order, or texts land in the
   * wrong fields.
   */
  protected BaseImageCardBinding(Object paramObject, View paramView, int paramInt, ShapeableImageView paramShapeableImageView, AppCompatTextView paramAppCompatTextView1, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3)
  {
    super(paramObject, paramView, paramInt);
    this.avatarImage = paramShapeableImageView;
    this.titleText = paramAppCompatTextView1;
    this.logoImage = paramAppCompatImageView;
    this.subtitleText = paramAppCompatTextView2;
    this.footerText = paramAppCompatTextView3;
  }
}
