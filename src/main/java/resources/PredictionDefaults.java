package resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (drawable), forwarded to the app's R. */
public final class PredictionDefaults {
    public static final int bonusIcon = R.drawable.pred_ic_bonus;
    public static final int defaultIcon = R.drawable.pred_ic_points;
    public static final int errorIcon = R.drawable.pred_ic_empty;
    public static final int goalkeeperBonusIcon = R.drawable.pred_ic_bonus;
    public static final int imagePlaceholder = R.drawable.pred_image_placeholder;
    public static final int talentIcon = R.drawable.pred_ic_talent;

    private PredictionDefaults() {
    }
}
