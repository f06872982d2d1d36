package resources;

import com.lanrirel.willy.R;

/** Field backgrounds of the sign-up form. */
public final class Drawables {
    public static final int valid = R.drawable.bg_input_valid;
    public static final int invalid = R.drawable.bg_input_error;

    private Drawables() {
    }
}
