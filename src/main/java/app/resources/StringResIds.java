/*
 * Score-screen string ids, field for field the same as app.res.StringResIds, so either class
 * yields the same ids.
 */
package app.resources;

import com.lanrirel.willy.R;

/** The score screens' strings (forwards to R). */
public final class StringResIds {
    /**
     * Message for an empty or lost result.
     */
    public static final int emptyOrLossResult = R.string.emptyOrLossResult;
    public static final int empty_scorers = R.string.empty_scorers;
    /**
     * Stage names for groups and playoffs.
     */
    public static final int groups = R.string.score_stage_groups;
    public static final int listErrorText = R.string.listErrorText;
    public static final int playoffs = R.string.score_stage_playoffs;
    public static final int predictionNotAvailable = R.string.predictionNotAvailable;
    public static final int ranking_group_title = R.string.ranking_group_title;
    /**
     * The rounds run from 128 down to 4, then semifinal.
     */
    public static final int roundOf128 = R.string.score_stage_round_of_128;
    public static final int roundOf64 = R.string.score_stage_round_of_64;
    public static final int roundOf32 = R.string.score_stage_round_of_32;
    public static final int roundOf16 = R.string.score_stage_round_of_16;
    public static final int roundOf8 = R.string.score_stage_round_of_8;
    public static final int roundOf4 = R.string.score_stage_round_of_4;
    public static final int semifinal = R.string.score_stage_semifinal;

    /**
     * The private constructor prevents instances.
     */
    private StringResIds() {
    }
}
