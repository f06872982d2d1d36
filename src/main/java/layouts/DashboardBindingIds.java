package layouts;

import com.lanrirel.willy.R;

/** The layout ids of the dashboard module's bindings. */
public final class DashboardBindingIds {
    public static final int BOX_USER = R.layout._box_user;
    public static final int DASHBOARD_BACKGROUND = R.layout._dashboard_background;
    public static final int DASHBOARD_MATCH = R.layout._dashboard_match;
    public static final int FRAGMENT_DASHBOARD = R.layout.fragment_dashboard;
}
