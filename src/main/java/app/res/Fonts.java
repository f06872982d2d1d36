package app.res;

import com.lanrirel.willy.R;

/** The app's fonts, forwarded to the app's R (the number pickers' font: DejaVu Sans, a free font). */
public final class Fonts {
    public static final int defaultFont = R.font.willi_number_font;

    private Fonts() {
    }
}
