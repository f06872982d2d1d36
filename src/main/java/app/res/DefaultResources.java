package app.res;

import com.lanrirel.willy.R;

/** Images used where the server sends none. */
public final class DefaultResources {
    public static final int defaultNavigationIcon = R.drawable.ic_navigation_back;
    public static final int defaultHeaderImage = R.drawable.header_default;
    /** The points icon of the soccer-player dialog header. */
    public static final int pointsIcon = R.drawable.pred_ic_points;
}
