/*
 * Holds int resource ids for labels, descriptions, headers, countdowns, point values and the step
 * button, in one class. Most are colour resources, but three are theme attributes.
 */
package app.res;

import com.lanrirel.willy.R;

/** Colours of match and prediction states: colour resources, and theme attributes for backgrounds. */
public final class ColorToken {
    public static final int labelUndefined = R.color.label_undefined;
    public static final int labelNoPrediction = R.color.label_no_prediction;
    public static final int labelDefault = R.color.label_default;
    public static final int descriptionUndefined = R.color.description_undefined;
    public static final int descriptionDefault = R.color.description_default;
    /**
     * These two fields and stepButtonStyle are attribute ids, not colour ids, so they must be
     * resolved against the current theme before use.
     */
    public static final int matchDeletedBackground = R.attr.matchDeletedBackground;
    public static final int predictionDeletedBackground = R.attr.predictionDeletedBackground;
    public static final int lightBackground = R.color.header_light_background;
    public static final int darkBackground = R.color.header_dark_background;
    public static final int noBackground = R.color.header_no_background;
    public static final int countdownDefaultColor = R.color.countdown_default;
    public static final int countdownCriticalColor = R.color.countdown_critical;
    /**
     * positive and negative share their resources with POSITIVE_COLOR and NEGATIVE_COLOR in
     * app.res.ColorIds. neutral uses points_neutral, not points_zero.
     */
    public static final int neutral = R.color.points_neutral;
    public static final int positive = R.color.points_positive;
    public static final int negative = R.color.points_negative;
    /**
     * As an attribute id, this can serve as the default style attribute when a step button is
     * constructed.
     */
    public static final int stepButtonStyle = R.attr.stepButtonStyle;
}
