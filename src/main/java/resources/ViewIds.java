/*
 * Forwards view ids used by the predictions screens to R; each field has the same name as its R.id
 * entry, so it is a plain alias.
 */
package resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    public static final int actionButton = R.id.actionButton;
    public static final int animationView = R.id.animationView;
    public static final int avatarImage = R.id.avatarImage;
    public static final int backButton = R.id.backButton;
    public static final int barrier = R.id.barrier;
    public static final int button = R.id.button;
    public static final int cardImage = R.id.cardImage;
    public static final int cardView = R.id.cardView;
    public static final int closeIcon = R.id.closeIcon;
    /**
     * Holds the same id as res.ViewIds.divider, since both read R.id.divider.
     */
    public static final int divider = R.id.divider;
    public static final int itemListCard = R.id.itemListCard;
    public static final int pager = R.id.pager;
    public static final int summaryCard = R.id.summaryCard;
    public static final int titleText = R.id.titleText;
    public static final int usernameText = R.id.usernameText;

    private ViewIds() {
    }
}
