/*
 * Every constant copies the R.id entry of the same name, so both give the same view in
 * findViewById. guideline reads the same R.id.guideline as app.ViewIds. The private constructor
 * blocks instances.
 */
package app.core;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    public static final int actionButton = R.id.actionButton;
    public static final int avatarImage = R.id.avatarImage;
    public static final int coverImage = R.id.coverImage;
    public static final int guideline = R.id.guideline;
    public static final int nameText = R.id.nameText;
    public static final int numberPicker = R.id.numberPicker;
    public static final int rootView = R.id.rootView;
    public static final int scrollContainer = R.id.scrollContainer;
    public static final int spacer = R.id.spacer;
    public static final int subtitleText = R.id.subtitleText;

    private ViewIds() {
    }
}
