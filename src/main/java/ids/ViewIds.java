package ids;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    public static final int awayFinalPicker = R.id.awaySecondTime;
    public static final int awayFirstHalfPicker = R.id.awayFirstTime;
    public static final int bannerLayout = R.id.playButton;
    public static final int headerLayout = R.id.playButton;
    public static final int homeFinalPicker = R.id.homeSecondTime;
    public static final int homeFirstHalfPicker = R.id.homeFirstTime;
    public static final int moveDownButton = R.id.moveDownButton;
    public static final int moveUpButton = R.id.moveUpButton;
    public static final int predictionDetailAction = R.id.predictionDetailAction;
    public static final int resultsNavigation = R.id.predictionsNavGraph;
    public static final int wizardNavGraph = R.id.prediction_wizard_graph;

    private ViewIds() {
    }
}
