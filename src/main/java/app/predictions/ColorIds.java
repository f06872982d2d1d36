package app.predictions;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (color), forwarded to the app's R. */
public final class ColorIds {
    public static final int notPlayed = R.color.pred_not_played;
    public static final int played = R.color.pred_played;

    private ColorIds() {
    }
}
