package app.prediction;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (drawable), forwarded to the app's R. */
public final class PredictionDefaults {
    public static final int icNoPredictions = R.drawable.pred_ic_empty;

    private PredictionDefaults() {
    }
}
