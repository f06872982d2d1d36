package profileresources;

import com.lanrirel.willy.R;

/** Layouts of the notification centre. */
public final class ProfileLayouts {
    public static final int FRAGMENT_NOTIFICATIONS = R.layout.fragment_notifications;
}
