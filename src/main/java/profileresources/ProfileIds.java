package profileresources;

import com.lanrirel.willy.R;

/** Ids of the notification centre: its toolbar menu item and the empty-state stub. */
public final class ProfileIds {
    public static final int MENU_READ_ALL = R.id.menu_read_all;
    public static final int EMPTY_STATE_STUB = R.id.itemsHolder;
}
