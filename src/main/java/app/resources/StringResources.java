package app.resources;

import com.lanrirel.willy.R;

/** Texts of the prediction items and the profile screens that the code names. */
public final class StringResources {
    public static final int GROUP_STAGE_LABEL = R.string.group_stage_label;
    // The profile's edit screens and other operations.
    public static final int no_changes_error = R.string.no_changes;
    public static final int errorNoChanges = R.string.no_changes;
    public static final int invalid_data_error = R.string.profile_invalid_data;
    public static final int logout = R.string.profile_logout;
    public static final int deleteAccount = R.string.profile_delete_account;
}
