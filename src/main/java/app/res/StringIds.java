package app.res;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int PLAYER_NUMBER = R.string.PLAYER_NUMBER;
    public static final int SELECT_PLAYER = R.string.SELECT_PLAYER;
    public static final int TALENT_LABEL = R.string.TALENT_LABEL;

    private StringIds() {
    }
}
