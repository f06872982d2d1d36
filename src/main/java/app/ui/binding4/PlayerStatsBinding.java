/*
 * Abstract binding base for a prediction result card. It holds four number pickers, an avatar
 * image, two point labels with their divider views, three title labels and the
 * DailyPredictionGuessResult model. The subclass constructor passes every view once, and the
 * subclass setter writes mStats before a rebind reads it.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.DailyPredictionGuessResult;

public abstract class PlayerStatsBinding extends ViewDataBinding {
    public final com.lanrirel.domain.widget.WilliNumberPicker passPicker;
    public final com.lanrirel.domain.widget.WilliNumberPicker shotPicker;
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final com.lanrirel.domain.widget.WilliNumberPicker dribblePicker;
    public final com.lanrirel.domain.widget.WilliNumberPicker tacklePicker;
    public final androidx.appcompat.widget.AppCompatTextView passLabel;
    /**
     * A plain View; the implementation animates it with animateScaleFadeOut rather than setting
     * any content.
     */
    public final View passDivider;
    public final androidx.appcompat.widget.AppCompatTextView shotLabel;
    public final View shotDivider;
    public final androidx.appcompat.widget.AppCompatTextView dribbleLabel;
    public final androidx.appcompat.widget.AppCompatTextView tackleLabel;
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    /**
     * Written by the subclass setter and read in executeBindings; a null value yields default
     * text, 0f points and false flags.
     */
    protected DailyPredictionGuessResult mStats;

    protected PlayerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanrirel.domain.widget.WilliNumberPicker passPicker
        , com.lanrirel.domain.widget.WilliNumberPicker shotPicker
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , com.lanrirel.domain.widget.WilliNumberPicker dribblePicker
        , com.lanrirel.domain.widget.WilliNumberPicker tacklePicker
        , androidx.appcompat.widget.AppCompatTextView passLabel
        , View passDivider
        , androidx.appcompat.widget.AppCompatTextView shotLabel
        , View shotDivider
        , androidx.appcompat.widget.AppCompatTextView dribbleLabel
        , androidx.appcompat.widget.AppCompatTextView tackleLabel
        , androidx.appcompat.widget.AppCompatTextView nameLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passPicker = passPicker;
        this.shotPicker = shotPicker;
        this.avatarImage = avatarImage;
        this.dribblePicker = dribblePicker;
        this.tacklePicker = tacklePicker;
        this.passLabel = passLabel;
        this.passDivider = passDivider;
        this.shotLabel = shotLabel;
        this.shotDivider = shotDivider;
        this.dribbleLabel = dribbleLabel;
        this.tackleLabel = tackleLabel;
        this.nameLabel = nameLabel;
    }
}
