/*
 * Holds constants only: each field copies a layout id from R, and the private constructor means
 * the class is never instantiated.
 */
package app.layout;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    public static final int GROUP_TEAMS_CHECKABLE = R.layout.item_group_teams_checkable;
    public static final int INITIAL_PREDICTION_RESULT = R.layout.item_initial_prediction_result;
    public static final int MATCH_HEADER = R.layout.item_match_header;
    public static final int MATCH_HEADER_SLIM = R.layout.item_match_header_slim;
    public static final int NUMBER_PICKER = R.layout.item_number_picker;
    public static final int SINGLE_CHOOSE_SOCCER_PLAYERS = R.layout.item_dailyprediction_choose_soccerplayers_single;
    /**
     * groupTeamItem is camel case, unlike the upper-case names above; callers use each name as it
     * stands.
     */
    public static final int groupTeamItem = R.layout.item_group_team;

    private LayoutIds() {
    }
}
