/*
 * Collects view and navigation ids used by the predictions and score screens, each a copy of an
 * R.id value. Some fields share one id: viewPager and tabPager both hold R.id.view_pager, so code
 * using either name finds the same view.
 */
package res;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    /**
     * The four picker fields take ids whose R names differ from theirs (homeFirstTime,
     * awayFirstTime, awaySecondTime, homeSecondTime); a layout must carry those R ids for lookups
     * through these fields to find a view.
     */
    public static final int dribblePicker = R.id.homeFirstTime;
    public static final int guideline = R.id.guideline;
    public static final int guidelineTop = R.id.guidelineTop;
    public static final int guidelineBottom = R.id.guidelineBottom;
    public static final int guidelineStart = R.id.guidelineStart;
    public static final int guidelineEnd = R.id.guidelineEnd;
    public static final int guidelineCenter = R.id.guidelineCenter;
    public static final int image = R.id.image;
    public static final int passPicker = R.id.awayFirstTime;
    public static final int predictionsNavGraph = R.id.predictionsNavGraph;
    public static final int resultGroup = R.id.resultGroup;
    public static final int shotPicker = R.id.awaySecondTime;
    public static final int tacklePicker = R.id.homeSecondTime;
    public static final int emptyStub = R.id.emptyStub;
    public static final int tabIcon = R.id.tabIcon;
    public static final int tabLayout = R.id.tabLayout;
    // The score screens: the header and one id per destination (the Router opens the same ids).
    public static final int headerLayout = R.id.headerLayout;
    public static final int divider = R.id.divider;
    public static final int toolbar = R.id.toolbar;
    public static final int rootLayout = R.id.rootLayout;
    public static final int logoImage = R.id.logoImage;
    public static final int viewPager = R.id.view_pager;
    public static final int viewStub = R.id.empty_state_stub;
    /**
     * The four route fields hold navigation destination ids, so navigating with them opens the
     * competition ranking, bracket, scorer and score-menu fragments in that order.
     */
    public static final int actionFirstRoute = R.id.competitionRankingFragment;
    public static final int actionSecondRoute = R.id.competitionBracketFragment;
    public static final int actionThirdRoute = R.id.competitionScorerFragment;
    public static final int actionFourthRoute = R.id.competitionsScoreMenuFragment;
    // The ranking's pager is the one TransformPagerFragment looks up.
    public static final int tabPager = R.id.view_pager;

    private ViewIds() {
    }
}
