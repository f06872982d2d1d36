/*
 * Gives each user-profile layout a second constant here, holding the same id as its R.layout
 * counterpart, so code that reads layouts through this class gets the resource ids unchanged.
 */
package userprofileres;

import com.lanrirel.willy.R;

/** The user-profile module's layout ids, as its binder mapper names them. */
public final class UserProfileBR {
    /**
     * Each field name matches its layout file name, so renaming a layout means renaming its field
     * here too, or the lookup through this class stops compiling.
     */
    public static final int fragment_edit_account = R.layout.fragment_edit_account;
    public static final int fragment_edit_fantacalcio_fields = R.layout.fragment_edit_fantacalcio_fields;
    public static final int fragment_edit_game_profile = R.layout.fragment_edit_game_profile;
    public static final int fragment_edit_password = R.layout.fragment_edit_password;
    public static final int fragment_edit_personal_data = R.layout.fragment_edit_personal_data;
    public static final int fragment_edit_user_profile = R.layout.fragment_edit_user_profile;
    public static final int fragment_notifications = R.layout.fragment_notifications;
    public static final int fragment_other_operations_user_profile = R.layout.fragment_other_operations_user_profile;
    public static final int fragment_user_profile = R.layout.fragment_user_profile;
    public static final int item_avatar = R.layout.item_avatar;
    public static final int item_data_field = R.layout.item_data_field;
    public static final int item_edit_game_profile = R.layout.item_edit_game_profile;
    public static final int item_notification = R.layout.item_notification;
    public static final int item_other_operation = R.layout.item_other_operation;
    public static final int item_section_title = R.layout.item_section_title;
}
