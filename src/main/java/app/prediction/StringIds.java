/*
 * Static final int copies of the app's R.string ids; callers in this package read them in place of
 * the app's R.
 */
package app.prediction;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int dailyPredictionsTitle = R.string.dailyPredictionsTitle;
    public static final int groupRankingTitleFormat = R.string.groupRankingTitleFormat;
    public static final int initialPredictionsTitle = R.string.initialPredictionsTitle;
    public static final int noPredictionsFeed = R.string.noPredictionsFeed;
    public static final int noPredictionsPlayed = R.string.noPredictionsPlayed;
    public static final int noPredictionsPlayedByUser = R.string.noPredictionsPlayedByUser;
    public static final int starterPointsLabel = R.string.starterPointsLabel;
    public static final int starterPointsSection = R.string.starterPointsSection;

    /**
     * Private constructor: the class holds only constants and is never instantiated.
     */
    private StringIds() {
    }
}
