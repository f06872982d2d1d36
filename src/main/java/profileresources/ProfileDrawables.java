package profileresources;

import com.lanrirel.willy.R;

/** Drawables of the notification centre. */
public final class ProfileDrawables {
    public static final int EMPTY_STATE_ICON = R.drawable.profile_ic_notification;
}
