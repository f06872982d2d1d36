package app.menu;

import com.lanrirel.willy.R;

/** Strings of the menu screen. */
public final class MenuStrings {
    public static final int errorMessage = R.string.menu_error_message;
}
