/*
 * Names the predictions' list-item layouts for code that picks a row layout by constant; each
 * field is R's layout id unchanged.
 */
package resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    /**
     * The best-four, guess and best/worst player rows come from the dailyprediction item layouts,
     * while matchResultsPredictions and userResultsPredictions come from the results-prediction
     * ones.
     */
    public static final int bestFourTalentBanner = R.layout.item_dailyprediction_best_4_talent_banner;
    public static final int bestFourTitle = R.layout.item_dailyprediction_best_4_title;
    public static final int bestWorstPlayerResult = R.layout.item_dailyprediction_best_worst_player_result;
    public static final int dottedSeparator = R.layout.item_dotted_separator_with_label;
    public static final int groupHeader = R.layout.item_group_header;
    public static final int groupTeam = R.layout.item_group_team;
    /**
     * groupTeamTalkBack is a layout distinct from groupTeam, so code choosing between them
     * receives two different ids.
     */
    public static final int groupTeamTalkBack = R.layout.item_group_team_talkback;
    public static final int guessOutcome = R.layout.item_dailyprediction_guess_outcome;
    public static final int guessResult = R.layout.item_dailyprediction_guess_result;
    public static final int matchResultsPredictions = R.layout.item_results_prediction_match;
    public static final int resultBestFourPlayer = R.layout.item_results_best_4_player;
    public static final int userResultsPredictions = R.layout.item_results_predictions_user;

    private LayoutIds() {
    }
}
