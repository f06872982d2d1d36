package app.res;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (drawable), forwarded to the app's R. */
public final class PredictionDefaults {
    public static final int GOALKEEPER_ICON = R.drawable.pred_ic_role;
    public static final int PLAYER_ICON = R.drawable.pred_ic_role;
    public static final int POINTS_ICON = R.drawable.pred_ic_points;

    private PredictionDefaults() {
    }
}
