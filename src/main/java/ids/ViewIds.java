/*
 * Gives view ids under the names the predictions code uses, several of which differ from the
 * resource they point at.
 */
package ids;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    // The score rows (scorer photo, ranking group column heads, match-detail guideline).
    public static final int avatarImage = R.id.avatarImage;
    public static final int guideline = R.id.guideline;
    public static final int firstText = R.id.firstText;
    public static final int thirdText = R.id.thirdText;
    public static final int fourthText = R.id.fourthText;
    public static final int fifthText = R.id.fifthText;
    public static final int sixthText = R.id.sixthText;
    /**
     * Final-score pickers are the second-time ids and first-half pickers the first-time ids, so
     * homeFinalPicker finds the view whose id is homeSecondTime.
     */
    public static final int awayFinalPicker = R.id.awaySecondTime;
    public static final int awayFirstHalfPicker = R.id.awayFirstTime;
    public static final int bannerLayout = R.id.playButton;
    public static final int headerLayout = R.id.playButton;
    public static final int homeFinalPicker = R.id.homeSecondTime;
    public static final int homeFirstHalfPicker = R.id.homeFirstTime;
    public static final int moveDownButton = R.id.moveDownButton;
    /**
     * The nav host and the two graph ids also carry other resource names: navHost is
     * fragmentContainer, and resultsNavigation is predictionsNavGraph.
     */
    public static final int navHost = R.id.fragmentContainer;
    public static final int moveUpButton = R.id.moveUpButton;
    public static final int predictionDetailAction = R.id.predictionDetailAction;
    public static final int resultsNavigation = R.id.predictionsNavGraph;
    public static final int wizardNavGraph = R.id.prediction_wizard_graph;

    private ViewIds() {
    }
}
