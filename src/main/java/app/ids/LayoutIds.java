/*
 * Holds constants only: each field takes its value from R at class load, and the private
 * constructor means no instance is ever made.
 */
package app.ids;

import com.lanrirel.willy.R;

/** The competition screens' layouts (forwards to R). */
public final class LayoutIds {
    public static final int scoreCompetitionMenu = R.layout.fragment_score_competition_menu;
    public static final int scoreCompetitionRanking = R.layout.fragment_score_competition_ranking;
    public static final int scoreCompetitionScorer = R.layout.fragment_score_competition_scorer;
    /**
     * The last two are list-row layouts; the three above are whole fragments.
     */
    public static final int groupItem = R.layout.item_score_competition_ranking_group;
    public static final int expandableItem = R.layout.item_score_competition_match_bracket;

    private LayoutIds() {
    }
}
