/*
 * Names each layout of the predictions module as a constant, each field being the layout's file
 * name in upper case, so item_team_in_group is ITEM_TEAM_IN_GROUP.
 */
package predictionslayout;

import com.lanrirel.willy.R;

/** The layouts of the predictions module's binder mapper, forwarded to the app's R. */
public final class LayoutIds {
    /**
     * Entries follow ASCII order of their names, where the underscore sorts after letters and
     * digits sort before letters. So ITEM_INITIAL_PREDICTIONS comes before
     * ITEM_INITIAL_PREDICTION_RESULT, and BEST_4 before BEST_WORST.
     */
    public static final int DIALOG_FRAGMENT_SELECT_MULTIPLE_PLAYER = R.layout.dialog_fragment_select_multiple_player;
    public static final int DIALOG_FRAGMENT_SELECT_SINGLE_PLAYER = R.layout.dialog_fragment_select_single_player;
    public static final int FRAGMENT_AVAILABLE_PREDICTIONS = R.layout.fragment_available_predictions;
    /**
     * The wizard child layout is also ids.LayoutIds.fragmentDrariDorChild, and the summary layout
     * below is ids.LayoutIds.resultsPredictionSummary; both names read the same resource.
     */
    public static final int FRAGMENT_PREDICTION_WIZARD_CHILD = R.layout.fragment_prediction_wizard_child;
    public static final int FRAGMENT_PREDICTION_WIZARD_PARENT = R.layout.fragment_prediction_wizard_parent;
    public static final int FRAGMENT_REDEEM_PLAYER = R.layout.fragment_redeem_player;
    public static final int FRAGMENT_RESULTS_PREDICTION = R.layout.fragment_results_prediction;
    public static final int FRAGMENT_RESULTS_PREDICTION_INITIAL_GROUPS_RANKING = R.layout.fragment_results_prediction_initial_groups_ranking;
    public static final int FRAGMENT_RESULTS_PREDICTION_SUMMARY = R.layout.fragment_results_prediction_summary;
    public static final int FRAGMENT_UNLOCK_PLAYER = R.layout.fragment_unlock_player;
    public static final int ITEM_CHOOSE_PLAYERS_BONUS_LABEL = R.layout.item_choose_players_bonus_label;
    public static final int ITEM_CHOOSE_PLAYERS_ROLE_LABEL = R.layout.item_choose_players_role_label;
    /**
     * The best-4 rows: divider, end of list, player, subtitle, talent banner and title.
     */
    public static final int ITEM_DAILYPREDICTION_BEST_4_DIVIDER = R.layout.item_dailyprediction_best_4_divider;
    public static final int ITEM_DAILYPREDICTION_BEST_4_END_LIST = R.layout.item_dailyprediction_best_4_end_list;
    public static final int ITEM_DAILYPREDICTION_BEST_4_PLAYER = R.layout.item_dailyprediction_best_4_player;
    public static final int ITEM_DAILYPREDICTION_BEST_4_SUBTITLE = R.layout.item_dailyprediction_best_4_subtitle;
    public static final int ITEM_DAILYPREDICTION_BEST_4_TALENT_BANNER = R.layout.item_dailyprediction_best_4_talent_banner;
    public static final int ITEM_DAILYPREDICTION_BEST_4_TITLE = R.layout.item_dailyprediction_best_4_title;
    public static final int ITEM_DAILYPREDICTION_BEST_WORST_PLAYER_RESULT = R.layout.item_dailyprediction_best_worst_player_result;
    public static final int ITEM_DAILYPREDICTION_CHOOSE_SOCCERPLAYERS = R.layout.item_dailyprediction_choose_soccerplayers;
    /**
     * Also predictionres.LayoutIds.SIMPLE_CLICK.
     */
    public static final int ITEM_DAILYPREDICTION_CHOOSE_SOCCERPLAYERS_SINGLE = R.layout.item_dailyprediction_choose_soccerplayers_single;
    public static final int ITEM_DAILYPREDICTION_GUESS_OUTCOME = R.layout.item_dailyprediction_guess_outcome;
    /**
     * Also predictionres.LayoutIds.NUMBER_PICKERS, the row whose four pickers
     * predictionres.ViewIds numbers.
     */
    public static final int ITEM_DAILYPREDICTION_GUESS_RESULT = R.layout.item_dailyprediction_guess_result;
    public static final int ITEM_DOTTED_SEPARATOR_WITH_LABEL = R.layout.item_dotted_separator_with_label;
    public static final int ITEM_GROUP_HEADER = R.layout.item_group_header;
    public static final int ITEM_GROUP_TEAM = R.layout.item_group_team;
    /**
     * Also GRID_CONTAINER in predictionres.LayoutIds; the talkback row below is its
     * CLICKABLE_BUTTONS.
     */
    public static final int ITEM_GROUP_TEAMS_CHECKABLE = R.layout.item_group_teams_checkable;
    public static final int ITEM_GROUP_TEAM_TALKBACK = R.layout.item_group_team_talkback;
    /**
     * Rows of the initial predictions and of their results with several choices.
     */
    public static final int ITEM_INITIAL_PREDICTIONS = R.layout.item_initial_predictions;
    public static final int ITEM_INITIAL_PREDICTION_RESULT = R.layout.item_initial_prediction_result;
    public static final int ITEM_INITIAL_RESULT_MULTI_CHOICE_CONTAINER = R.layout.item_initial_result_multi_choice_container;
    /**
     * Match headers, full and slim, and the row of a match's predictions.
     */
    public static final int ITEM_MATCH_HEADER = R.layout.item_match_header;
    public static final int ITEM_MATCH_HEADER_SLIM = R.layout.item_match_header_slim;
    public static final int ITEM_MATCH_PREDICTIONS = R.layout.item_match_predictions;
    /**
     * Also predictionres.LayoutIds.SINGLE_NUMBER_PICKER.
     */
    public static final int ITEM_NUMBER_PICKER = R.layout.item_number_picker;
    public static final int ITEM_PREDICTIONS_LABEL_AND_VALUE = R.layout.item_predictions_label_and_value;
    public static final int ITEM_PREDICTION_BONUS = R.layout.item_prediction_bonus;
    public static final int ITEM_PREDICTION_CHOICES_MADE = R.layout.item_prediction_choices_made;
    /**
     * Rows of the results screens: best-4 player, initial predictions and their menu voices, match
     * halves, user and match.
     */
    public static final int ITEM_RESULTS_BEST_4_PLAYER = R.layout.item_results_best_4_player;
    public static final int ITEM_RESULTS_PREDICTIONS_INITIAL = R.layout.item_results_predictions_initial;
    public static final int ITEM_RESULTS_PREDICTIONS_INITIAL_MENU_MULTI_CHOICE_VOICE = R.layout.item_results_predictions_initial_menu_multi_choice_voice;
    public static final int ITEM_RESULTS_PREDICTIONS_INITIAL_MENU_VOICE = R.layout.item_results_predictions_initial_menu_voice;
    public static final int ITEM_RESULTS_PREDICTIONS_MATCH_FIRST_SECOND_TIME = R.layout.item_results_predictions_match_first_second_time;
    public static final int ITEM_RESULTS_PREDICTIONS_USER = R.layout.item_results_predictions_user;
    public static final int ITEM_RESULTS_PREDICTION_MATCH = R.layout.item_results_prediction_match;
    /**
     * Checkable player and team rows, and a team listed inside its group.
     */
    public static final int ITEM_SOCCER_PLAYER_CHECKABLE = R.layout.item_soccer_player_checkable;
    public static final int ITEM_TEAM_CHECKABLE = R.layout.item_team_checkable;
    public static final int ITEM_TEAM_IN_GROUP = R.layout.item_team_in_group;

    /**
     * Holds only constants; no instance is made.
     */
    private LayoutIds() {
    }
}
