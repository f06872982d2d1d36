package predictionres;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    public static final int CLICKABLE_BUTTONS = R.layout.item_group_team_talkback;
    public static final int GRID_CONTAINER = R.layout.item_group_teams_checkable;
    public static final int NUMBER_PICKERS = R.layout.item_dailyprediction_guess_result;
    public static final int SIMPLE_CLICK = R.layout.item_dailyprediction_choose_soccerplayers_single;
    public static final int SINGLE_NUMBER_PICKER = R.layout.item_number_picker;

    private LayoutIds() {
    }
}
