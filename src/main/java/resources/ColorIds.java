/*
 * Forwards the predictions' colour ids to the app's R.
 */
package resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (color), forwarded to the app's R. */
public final class ColorIds {
    public static final int colorDefault = R.color.pred_default;
    /**
     * colorNegative and negativeColor, colorNeutral and neutralColor, colorPositive and
     * positiveColor are pairs holding the same id, so either name of a pair picks the same points
     * colour.
     */
    public static final int colorNegative = R.color.points_negative;
    public static final int colorNeutral = R.color.points_zero;
    public static final int colorPositive = R.color.points_positive;
    public static final int colorTalent = R.color.pred_talent;
    public static final int negativeColor = R.color.points_negative;
    public static final int neutralColor = R.color.points_zero;
    public static final int positiveColor = R.color.points_positive;

    private ColorIds() {
    }
}
