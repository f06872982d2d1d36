package res;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    public static final int fragmentResultsPrediction = R.layout.fragment_results_prediction;
    public static final int fragmentScoreMenu = R.layout.fragment_score_menu;
    public static final int fragmentResultsPredictionInitialGroupsRanking = R.layout.fragment_results_prediction_initial_groups_ranking;

    private LayoutIds() {
    }
}
