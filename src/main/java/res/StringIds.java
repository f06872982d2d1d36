package res;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int initialPredictionResultsTitle = R.string.initialPredictionResultsTitle;
    public static final int predictionResultsTitle = R.string.predictionResultsTitle;

    private StringIds() {
    }
}
