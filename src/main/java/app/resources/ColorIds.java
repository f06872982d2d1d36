package app.resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (color), forwarded to the app's R. */
public final class ColorIds {
    public static final int defender = R.color.pred_defender;
    public static final int goalkeeper = R.color.pred_goalkeeper;
    public static final int midfielder = R.color.pred_midfielder;
    public static final int striker = R.color.pred_striker;

    private ColorIds() {
    }
}
