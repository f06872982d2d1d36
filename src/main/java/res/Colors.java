/*
 * Gives the reset-password form its error and normal text colour ids, taken straight from R's
 * input colours.
 */
package res;

import com.lanrirel.willy.R;

/** Colours of the reset-password form. */
public final class Colors {
    public static final int error_color = R.color.input_error;
    public static final int normal_text_color = R.color.input_text;

    private Colors() {
    }
}
