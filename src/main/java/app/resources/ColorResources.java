package app.resources;

import com.lanrirel.willy.R;

/** Colours of the profile's other operations. */
public final class ColorResources {
    public static final int logout = R.color.profile_logout;
    public static final int deleteAccount = R.color.profile_delete_account;
}
