package app.common;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (drawable), forwarded to the app's R. */
public final class PredictionDefaults {
    public static final int goalkeeperBonusIcon = R.drawable.pred_ic_bonus;
    public static final int outfieldBonusIcon = R.drawable.pred_ic_bonus;

    private PredictionDefaults() {
    }
}
