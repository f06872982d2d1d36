package resources;

import com.lanrirel.willy.R;

/** The layout ids of the dashboard's included layouts. */
public final class DashboardBindingIds {
    public static final int boxUser = R.layout._box_user;
    public static final int dashboardBackground = R.layout._dashboard_background;
    public static final int dashboardMatch = R.layout._dashboard_match;
}
