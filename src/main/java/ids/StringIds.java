package ids;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (string), forwarded to the app's R. */
public final class StringIds {
    public static final int resultPickerLabel = R.string.resultPickerLabel;

    private StringIds() {
    }
}
