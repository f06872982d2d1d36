package app.predictions;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    public static final int cardView = R.id.cardView;
    public static final int spacer = R.id.spacer;
    public static final int ticketOverlay = R.id.ticketOverlay;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {
    }
}
