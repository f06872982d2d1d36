package commonres;

import com.lanrirel.willy.R;

/** Texts shared by the screens. */
public final class CommonStrings {
    public static final int reset_password_success = R.string.reset_password_success;

    private CommonStrings() {
    }
}
