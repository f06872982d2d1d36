package resources;

import com.lanrirel.willy.R;

/** Colours of the sign-up form. */
public final class Colors {
    public static final int valid = R.color.input_valid;
    public static final int invalid = R.color.input_error;

    private Colors() {
    }
}
