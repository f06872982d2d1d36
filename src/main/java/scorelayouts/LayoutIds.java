/*
 * Forwards the score module's layout ids to R under upper-case names that mirror the layout file
 * names. The competition layouts split into fragments (bracket parent and child, match detail,
 * menu, ranking, scorer) and the item rows those screens use.
 */
package scorelayouts;

import com.lanrirel.willy.R;

/** The score module's layouts (forwards to R). */
public final class LayoutIds {
    /**
     * MATCH and match are two names for R.layout._match, so either constant inflates the same
     * layout.
     */
    public static final int MATCH = R.layout._match;
    public static final int match = R.layout._match;
    public static final int FRAGMENT_SCORE_COMPETITION_BRACKET_CHILD = R.layout.fragment_score_competition_bracket_child;
    public static final int FRAGMENT_SCORE_COMPETITION_BRACKET_PARENT = R.layout.fragment_score_competition_bracket_parent;
    public static final int FRAGMENT_SCORE_COMPETITION_MATCHDETAIL = R.layout.fragment_score_competition_matchdetail;
    public static final int FRAGMENT_SCORE_COMPETITION_MENU = R.layout.fragment_score_competition_menu;
    public static final int FRAGMENT_SCORE_COMPETITION_RANKING = R.layout.fragment_score_competition_ranking;
    public static final int FRAGMENT_SCORE_COMPETITION_SCORER = R.layout.fragment_score_competition_scorer;
    /**
     * Holds the same id as res.LayoutIds.fragmentScoreMenu, both reading
     * R.layout.fragment_score_menu.
     */
    public static final int FRAGMENT_SCORE_MENU = R.layout.fragment_score_menu;
    public static final int ITEM_DIVIDER_BRACKET_CHILDS = R.layout.item_divider_bracket_childs;
    public static final int ITEM_DIVIDER_MATCHDETAIL_SOCCERPLAYER = R.layout.item_divider_matchdetail_soccerplayer;
    public static final int ITEM_PAGE_TOP_BRACKET = R.layout.item_page_top_bracket;
    public static final int ITEM_SCORE_COMPETITION_MATCH = R.layout.item_score_competition_match;
    public static final int ITEM_SCORE_COMPETITION_MATCH_BRACKET = R.layout.item_score_competition_match_bracket;
    public static final int ITEM_SCORE_COMPETITION_MENU = R.layout.item_score_competition_menu;
    public static final int ITEM_SCORE_COMPETITION_RANKING_GROUP = R.layout.item_score_competition_ranking_group;
    /**
     * This row is its own layout, not RankingLayouts.item_ranking_team, so editing one of them
     * leaves the other unchanged.
     */
    public static final int ITEM_SCORE_COMPETITION_RANKING_TEAM = R.layout.item_score_competition_ranking_team;
    public static final int ITEM_SCORE_COMPETITION_SCORER = R.layout.item_score_competition_scorer;
    public static final int ITEM_SCORE_MATCHDETAIL_HEADER = R.layout.item_score_matchdetail_header;
    public static final int ITEM_SCORE_MATCHDETAIL_SOCCERPLAYERS = R.layout.item_score_matchdetail_soccerplayers;
    public static final int ITEM_SCORE_MENU = R.layout.item_score_menu;
    public static final int ITEM_SCORE_NOT_PREDICTIONABLE_INFO = R.layout.item_score_not_predictionable_info;

    /**
     * Private constructor, as the class only holds constants.
     */
    private LayoutIds() {
    }
}
