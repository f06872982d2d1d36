package score.competition;

import com.lanrirel.willy.R;

/** The score module's view ids (forwards to R). */
public final class ViewIds {
    public static final int image = R.id.image;
    public static final int spacer = R.id.spacer;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {
    }
}
