package app.resources;

import com.lanrirel.willy.R;

/** Icons of the profile's other operations. */
public final class IconResources {
    public static final int logout = R.drawable.profile_ic_logout;
    public static final int deleteAccount = R.drawable.profile_ic_delete_account;
    // The notification card's stroke: read and unread.
    public static final int STATUS_READ = R.color.notification_read;
    public static final int STATUS_UNREAD = R.color.notification_unread;
}
