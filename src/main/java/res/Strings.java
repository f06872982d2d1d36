/*
 * Forwards the reset-password form's text ids to R under the same names they carry there, so each
 * field equals its R.string counterpart.
 */
package res;

import com.lanrirel.willy.R;

/** Texts of the reset-password form. */
public final class Strings {
    public static final int password_cannot_be_empty = R.string.password_cannot_be_empty;
    public static final int insert_password_msg = R.string.insert_password_msg;
    public static final int insert_password_clone = R.string.insert_password_clone;

    private Strings() {
    }
}
