/*
 * Forwards two layout ids to R; itemRankingTeam holds the same id as
 * RankingLayouts.item_ranking_team.
 */
package res;

import com.lanrirel.willy.R;

/** Layouts named by the screens. */
public final class Layouts {
    public static final int fragment_reset_password = R.layout.fragment_reset_password;
    public static final int itemRankingTeam = R.layout.item_ranking_team;

    private Layouts() {
    }
}
