/*
 * Forwards the notification centre's string resource ids to the app's R so screens read them under
 * constant names; each field is the R id itself, not the text.
 */
package profileresources;

import com.lanrirel.willy.R;

/** Strings of the notification centre. */
public final class ProfileStrings {
    public static final int ALL_MESSAGES_READ = R.string.notifications_all_read;
    public static final int READ_ALL_TITLE = R.string.notifications_read_all_title;
    public static final int READ_ALL_MESSAGE = R.string.notifications_read_all_message;
    public static final int EMPTY_MESSAGES = R.string.notifications_empty;
    public static final int LOAD_ERROR = R.string.notifications_load_error;
}
