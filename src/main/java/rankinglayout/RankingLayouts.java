/*
 * Holds the ranking screens' layout ids as copies of R's values; the private constructor at the
 * end keeps the class from being instantiated, since it only carries constants.
 */
package rankinglayout;

import com.lanrirel.willy.R;

/** Layouts of the ranking screens, forwarded to the app's R. */
public final class RankingLayouts {
    public static final int fragment_ranking_child = R.layout.fragment_ranking_child;
    public static final int fragment_ranking_parent = R.layout.fragment_ranking_parent;
    public static final int item_ranking_team = R.layout.item_ranking_team;
    public static final int fragment_open_team_single_view_holder = R.layout.fragment_open_team_single_view_holder;

    private RankingLayouts() {
    }
}
