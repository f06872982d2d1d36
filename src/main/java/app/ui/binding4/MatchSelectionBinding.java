/*
 * Abstract binding base for a match outcome row. It holds a shaped image, three animation views
 * and three radio buttons for home, away and draw, plus a status text and the radio group. It also
 * carries the DailyPredictionGuessOutcomeRecyclableView set by the subclass, while every view
 * field is final and assigned once from the subclass constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.DailyPredictionGuessOutcomeRecyclableView;

public abstract class MatchSelectionBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView shapeImage;
    public final com.airbnb.lottie.LottieAnimationView homeAnimation;
    public final com.airbnb.lottie.LottieAnimationView awayAnimation;
    public final com.airbnb.lottie.LottieAnimationView drawAnimation;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final com.google.android.material.radiobutton.MaterialRadioButton homeRadio;
    public final com.google.android.material.radiobutton.MaterialRadioButton awayRadio;
    public final com.google.android.material.radiobutton.MaterialRadioButton drawRadio;
    public final android.widget.RadioGroup resultGroup;
    /**
     * Written by setMatch in the implementation and read only inside executeBindings; null is
     * accepted.
     */
    protected DailyPredictionGuessOutcomeRecyclableView mMatch;

    /**
     * Parameters arrive in field order, not binding-index order; the subclass maps each bindings
     * slot to its matching argument.
     */
    protected MatchSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView shapeImage
        , com.airbnb.lottie.LottieAnimationView homeAnimation
        , com.airbnb.lottie.LottieAnimationView awayAnimation
        , com.airbnb.lottie.LottieAnimationView drawAnimation
        , androidx.appcompat.widget.AppCompatTextView statusText
        , com.google.android.material.radiobutton.MaterialRadioButton homeRadio
        , com.google.android.material.radiobutton.MaterialRadioButton awayRadio
        , com.google.android.material.radiobutton.MaterialRadioButton drawRadio
        , android.widget.RadioGroup resultGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeImage = shapeImage;
        this.homeAnimation = homeAnimation;
        this.awayAnimation = awayAnimation;
        this.drawAnimation = drawAnimation;
        this.statusText = statusText;
        this.homeRadio = homeRadio;
        this.awayRadio = awayRadio;
        this.drawRadio = drawRadio;
        this.resultGroup = resultGroup;
    }
}
