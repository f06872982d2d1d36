package res;

import com.lanrirel.willy.R;

/** The match card's team-logo placeholder (a drawable, despite the holder's name; forwards to R). */
public final class Dimens {
    public static final int placeholder = R.drawable.ic_score_team_placeholder;

    private Dimens() {
    }
}
