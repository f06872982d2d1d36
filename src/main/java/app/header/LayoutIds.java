package app.header;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (layout), forwarded to the app's R. */
public final class LayoutIds {
    public static final int header = R.layout._header;

    private LayoutIds() {
    }
}
