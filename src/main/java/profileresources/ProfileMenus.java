package profileresources;

import com.lanrirel.willy.R;

/** Toolbar menus of the notification centre. */
public final class ProfileMenus {
    public static final int NOTIFICATIONS = R.menu.notifications;
}
