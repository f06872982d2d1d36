package app.predictions;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (drawable), forwarded to the app's R. */
public final class PredictionDefaults {
    public static final int notPlayedIcon = R.drawable.pred_ic_not_played;
    public static final int playedIcon = R.drawable.pred_ic_played;

    private PredictionDefaults() {
    }
}
