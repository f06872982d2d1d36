package app.res;

import com.lanrirel.willy.R;

/** Images used where the server sends none. */
public final class DefaultResources {
    public static final int defaultNavigationIcon = R.drawable.ic_navigation_back;
    public static final int defaultHeaderImage = R.drawable.header_default;
    /** The points icon of the soccer-player dialog header. */
    public static final int pointsIcon = R.drawable.pred_ic_points;
    public static final int stepBackground = R.drawable.step_background;
    public static final int stepDoneBackground = R.drawable.step_done_background;
    public static final int iconStepPrevious = R.drawable.ic_step_previous;
    public static final int iconStepNext = R.drawable.ic_step_next;
    public static final int iconStepDone = R.drawable.ic_step_done;
}
