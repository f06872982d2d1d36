package menu;

import com.lanrirel.willy.R;

/** View types of the menu list: each row's layout id. */
public final class MenuViewTypes {
    public static final int LOGO = R.layout.item_menu_logo;
    public static final int MENU_ITEM = R.layout.item_menu;
    public static final int VERSION = R.layout.item_menu_version;
    public static final int MESSAGE = R.layout.item_menu_message;
}
