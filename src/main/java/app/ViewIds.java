package app;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    public static final int avatarView = R.id.avatarView;
    public static final int card = R.id.card;
    public static final int guideline = R.id.guideline;
    public static final int radioGroup = R.id.radioGroup;

    private ViewIds() {
    }
}
