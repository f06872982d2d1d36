package app.resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (drawable), forwarded to the app's R. */
public final class PredictionDefaults {
    public static final int EMPTY_ICON = R.drawable.pred_ic_empty;
    public static final int background = R.drawable.pred_role_background;
    public static final int errorImage = R.drawable.pred_ic_empty;
    public static final int goalkeeperBackground = R.drawable.pred_role_background;
    public static final int roleIcon = R.drawable.pred_ic_role;

    private PredictionDefaults() {
    }
}
