package app.res;

import com.lanrirel.willy.R;

/** The score screens' drawables (forwards to R). */
public final class Drawables {
    public static final int empty_scorers = R.drawable.ic_score_sad;

    private Drawables() {
    }
}
