/*
 * Base data-binding holder for a match-result prediction row with 22 views: titleText and
 * subtitleText, a divider, four title texts, three Lottie animation views, three points texts,
 * three radio buttons plus their RadioGroup, superbonusText, and home and away result texts for
 * the first and second time. Every view is final and set once by the constructor from its
 * arguments, and the MatchResultPredictionItem model is protected and null until a subclass stores
 * it. No binding logic lives here, so which view shows what is decided by the subclass.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.prediction.items.MatchResultPredictionItem;

public abstract class AbstractRadioBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final View divider;
  public final AppCompatTextView firstTimeTitle;
  public final AppCompatTextView finalTimeTitle;
  public final AppCompatTextView comboScoreTitle;
  public final AppCompatTextView signTitle;
  /**
   * Three animation views, named in the same first, second, third order as the radio buttons
   * below.
   */
  public final LottieAnimationView lottieFirst;
  public final LottieAnimationView lottieSecond;
  public final LottieAnimationView lottieThird;
  public final AppCompatTextView pointsGuessFirstTimeText;
  public final AppCompatTextView pointsGuessSecondTimeText;
  public final AppCompatTextView pointsOutcomeText;
  /**
   * The three buttons are exposed next to radioGroup, so code can reach each button on its own as
   * well as through the group.
   */
  public final MaterialRadioButton firstRadio;
  public final MaterialRadioButton secondRadio;
  public final MaterialRadioButton thirdRadio;
  public final RadioGroup radioGroup;
  public final AppCompatTextView superbonusText;
  public final AppCompatTextView homeResultFirstTimeText;
  public final AppCompatTextView homeResultSecondTimeText;
  public final AppCompatTextView awayResultFirstTimeText;
  public final AppCompatTextView awayResultSecondTimeText;
  // variables
  protected MatchResultPredictionItem model;
  /**
   * The parameter order must match the field order exactly, because a subclass passes its mapped
   * views by position and a swap between two views of the same type would still compile but bind
   * the wrong widget.
   */
  protected AbstractRadioBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatTextView titleText
      , AppCompatTextView subtitleText
      , View divider
      , AppCompatTextView firstTimeTitle
      , AppCompatTextView finalTimeTitle
      , AppCompatTextView comboScoreTitle
      , AppCompatTextView signTitle
      , LottieAnimationView lottieFirst
      , LottieAnimationView lottieSecond
      , LottieAnimationView lottieThird
      , AppCompatTextView pointsGuessFirstTimeText
      , AppCompatTextView pointsGuessSecondTimeText
      , AppCompatTextView pointsOutcomeText
      , MaterialRadioButton firstRadio
      , MaterialRadioButton secondRadio
      , MaterialRadioButton thirdRadio
      , RadioGroup radioGroup
      , AppCompatTextView superbonusText
      , AppCompatTextView homeResultFirstTimeText
      , AppCompatTextView homeResultSecondTimeText
      , AppCompatTextView awayResultFirstTimeText
      , AppCompatTextView awayResultSecondTimeText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.firstTimeTitle = firstTimeTitle;
    this.finalTimeTitle = finalTimeTitle;
    this.comboScoreTitle = comboScoreTitle;
    this.signTitle = signTitle;
    this.lottieFirst = lottieFirst;
    this.lottieSecond = lottieSecond;
    this.lottieThird = lottieThird;
    this.pointsGuessFirstTimeText = pointsGuessFirstTimeText;
    this.pointsGuessSecondTimeText = pointsGuessSecondTimeText;
    this.pointsOutcomeText = pointsOutcomeText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.radioGroup = radioGroup;
    this.superbonusText = superbonusText;
    this.homeResultFirstTimeText = homeResultFirstTimeText;
    this.homeResultSecondTimeText = homeResultSecondTimeText;
    this.awayResultFirstTimeText = awayResultFirstTimeText;
    this.awayResultSecondTimeText = awayResultSecondTimeText;
  }
}
