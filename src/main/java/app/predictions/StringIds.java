package app.predictions;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int notPlayed = R.string.notPlayed;
    public static final int played = R.string.played;

    private StringIds() {
    }
}
