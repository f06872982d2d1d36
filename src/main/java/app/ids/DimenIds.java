package app.ids;

import com.lanrirel.willy.R;

/** The competition screens' dimensions (forwards to R). */
public final class DimenIds {
    public static final int extraHeight = R.dimen.score_bracket_match_height;

    private DimenIds() {
    }
}
