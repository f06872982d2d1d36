package res;

import com.lanrirel.willy.R;

/** Drawables of the reset-password form. */
public final class Drawables {
    public static final int et_background_error = R.drawable.bg_input_error;
    public static final int et_background_no_error = R.drawable.bg_input;
    /** The header logo's gradient foreground. */
    public static final int gradientForeground = R.drawable.header_gradient_foreground;

    private Drawables() {
    }
}
