package app.ids;

import com.lanrirel.willy.R;

/** The competition screens' view ids (forwards to R): the header included on top. */
public final class ViewIds {
    public static final int layout = R.id.headerLayout;
    public static final int toggleButton = R.id.toggleButton;

    private ViewIds() {
    }
}
