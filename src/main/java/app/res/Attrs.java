package app.res;

import com.lanrirel.willy.R;

/** Theme attributes of the domain module's widgets. */
public final class Attrs {
    public static final int williToolbarStyle = R.attr.williToolbarStyle;
    public static final int williNumberPickerStyle = R.attr.williNumberPickerStyle;

    private Attrs() {
    }
}
