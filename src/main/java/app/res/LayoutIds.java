/*
 * Layout ids of the daily-prediction and choose-players rows. These are used as view types, so
 * each distinct value needs a matching view holder.
 */
package app.res;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    /**
     * The four BEST_FOUR layouts build the best-four section, from divider to list end.
     */
    public static final int BEST_FOUR_DIVIDER = R.layout.item_dailyprediction_best_4_divider;
    public static final int BEST_FOUR_END_LIST = R.layout.item_dailyprediction_best_4_end_list;
    public static final int BEST_FOUR_PLAYER = R.layout.item_dailyprediction_best_4_player;
    public static final int BEST_FOUR_SUBTITLE = R.layout.item_dailyprediction_best_4_subtitle;
    public static final int BONUS_LABEL = R.layout.item_choose_players_bonus_label;
    public static final int BONUS_POINTS = R.layout.item_prediction_bonus;
    public static final int CHOICES_MADE = R.layout.item_prediction_choices_made;
    public static final int CHOOSE_SOCCER_PLAYERS = R.layout.item_dailyprediction_choose_soccerplayers;
    public static final int ROLE_LABEL = R.layout.item_choose_players_role_label;
    /**
     * SOCCER_PLAYER_CHECKABLE and TEAM_CHECKABLE are selectable rows.
     */
    public static final int SOCCER_PLAYER_CHECKABLE = R.layout.item_soccer_player_checkable;
    public static final int TEAM_CHECKABLE = R.layout.item_team_checkable;
    public static final int TEAM_IN_GROUP = R.layout.item_team_in_group;

    /**
     * The private constructor blocks instances, so the class serves only as a holder of static
     * constants.
     */
    private LayoutIds() {
    }
}
