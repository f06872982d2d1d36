/*
 * Maps the sign-up form's validation texts to R; field names differ from R's, for example
 * emailRequired reads R.string.error_email_empty and terms reads R.string.signup_terms.
 */
package resources;

import com.lanrirel.willy.R;

/** Texts of the sign-up form. */
public final class Strings {
    public static final int emailRequired = R.string.error_email_empty;
    public static final int emailFormat = R.string.error_email_format;
    /**
     * Only the two length texts and terms read signup-prefixed ids.
     */
    public static final int emailLength = R.string.signup_error_email_length;
    public static final int passwordRequired = R.string.error_password_empty;
    public static final int passwordLength = R.string.signup_error_password_length;
    public static final int passwordMatch = R.string.error_password_match;
    public static final int terms = R.string.signup_terms;

    private Strings() {
    }
}
