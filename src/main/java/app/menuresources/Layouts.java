package app.menuresources;

import com.lanrirel.willy.R;

/** Layout ids of the menu module. */
public final class Layouts {
    public static final int fragment_menu = R.layout.fragment_menu;
}
