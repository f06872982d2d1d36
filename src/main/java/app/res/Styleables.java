package app.res;

import com.lanrirel.willy.R;

/** Attribute sets of the domain widgets, forwarded to the app's R. */
public final class Styleables {
    public static final int[] williNumberPicker = R.styleable.WilliNumberPicker;
    public static final int williNumberPickerSelectedFont = R.styleable.WilliNumberPicker_williSelectedFont;
    public static final int williNumberPickerFont = R.styleable.WilliNumberPicker_williFont;

    private Styleables() {
    }
}
