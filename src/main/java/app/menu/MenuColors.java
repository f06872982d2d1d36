package app.menu;

import com.lanrirel.willy.R;

/** Colours of the menu screen. */
public final class MenuColors {
    public static final int messageColor = R.color.menu_message;
}
