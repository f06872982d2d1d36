package ids;

import com.lanrirel.willy.R;

/** Navigation graphs that activities set in code, forwarded to the app's R. */
public final class NavGraphIds {
    public static final int talentSoccerPlayer = R.xml.nav_graph_talent_soccer_player;

    private NavGraphIds() {
    }
}
