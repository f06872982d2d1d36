package app.res;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (color), forwarded to the app's R. */
public final class ColorIds {
    public static final int NEGATIVE_COLOR = R.color.points_negative;
    public static final int NEUTRAL_COLOR = R.color.points_zero;
    public static final int POSITIVE_COLOR = R.color.points_positive;
    public static final int TALENT_COLOR = R.color.pred_talent;

    private ColorIds() {
    }
}
