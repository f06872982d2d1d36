package app.resources;

import com.lanrirel.willy.R;

/** The notification row's view type (its layout id). */
public final class UserProfileBR {
    public static final int NOTIFICATION_VIEW_TYPE = R.layout.item_notification;
}
