package strings;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int legend = R.string.legend;

    private StringIds() {
    }
}
