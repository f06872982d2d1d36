package app.res;

import com.lanrirel.willy.R;

/** The score screens' plurals (forwards to R). */
public final class PluralResIds {
    public static final int finalMatches = R.plurals.score_final_matches;

    private PluralResIds() {
    }
}
