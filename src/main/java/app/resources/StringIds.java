/*
 * String ids for the prediction screens: empty and error messages, ranking and group texts,
 * titles, and player labels. Constant names mix upper-case and camel case.
 */
package app.resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    /**
     * The four upper-case constants use resource names in the same case.
     */
    public static final int EMPTY_PREDICTIONS = R.string.EMPTY_PREDICTIONS;
    public static final int GROUP_FORMAT = R.string.GROUP_FORMAT;
    public static final int RANKING_LABEL = R.string.RANKING_LABEL;
    public static final int RANKING_TITLE = R.string.RANKING_TITLE;
    /**
     * Message shown when feeds fail to load.
     */
    public static final int feedsError = R.string.feedsError;
    public static final int initialPredictionsTitle = R.string.initialPredictionsTitle;
    /**
     * matchesWithPredictionsLabel and otherMatchesLabel split a match list in two.
     */
    public static final int matchesWithPredictionsLabel = R.string.matchesWithPredictionsLabel;
    public static final int noPredictionsAvailable = R.string.noPredictionsAvailable;
    public static final int notPlayedMessage = R.string.notPlayedMessage;
    /**
     * notPlayedTitle and notPlayedMessage above form a title-and-message pair, as do scoreTitle
     * and scoreMessage.
     */
    public static final int notPlayedTitle = R.string.notPlayedTitle;
    public static final int otherMatchesLabel = R.string.otherMatchesLabel;
    /**
     * player and playerWithTalent label a player without and with a talent.
     */
    public static final int player = R.string.player;
    public static final int playerWithTalent = R.string.playerWithTalent;
    public static final int scoreMessage = R.string.scoreMessage;
    public static final int scoreTitle = R.string.scoreTitle;

    /**
     * The private constructor keeps the class as a constants holder only.
     */
    private StringIds() {
    }
}
