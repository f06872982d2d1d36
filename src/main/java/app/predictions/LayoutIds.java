package app.predictions;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    public static final int initialPredictions = R.layout.item_initial_predictions;
    public static final int matchPredictions = R.layout.item_match_predictions;

    private LayoutIds() {
    }
}
