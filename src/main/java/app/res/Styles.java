package app.res;

import com.lanrirel.willy.R;

/** Styles of the domain module's widgets. */
public final class Styles {
    public static final int toolbarTitleAppearance = R.style.ToolbarTitleAppearance;

    private Styles() {
    }
}
