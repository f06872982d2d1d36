/*
 * Gives the row views' ids as numbered constants.
 */
package predictionres;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    /**
     * The two clickable buttons are the move up and move down ids, also named in ids.ViewIds.
     */
    public static final int CLICKABLE_FIRST_BUTTON = R.id.moveUpButton;
    public static final int CLICKABLE_SECOND_BUTTON = R.id.moveDownButton;
    /**
     * Pickers run first half home, first half away, then second half home, second half away, so
     * THIRD_PICKER is homeSecondTime.
     */
    public static final int FIRST_PICKER = R.id.homeFirstTime;
    public static final int FOURTH_PICKER = R.id.awaySecondTime;
    public static final int PICKER = R.id.numberPicker;
    public static final int POSITION = R.id.position;
    public static final int SECOND_PICKER = R.id.awayFirstTime;
    public static final int SIMPLE_FIRST_BUTTON = R.id.homeSoccerPlayer;
    public static final int SIMPLE_SECOND_BUTTON = R.id.awaySoccerPlayer;
    public static final int THIRD_PICKER = R.id.homeSecondTime;

    private ViewIds() {
    }
}
