package app.ui;

import com.lanrirel.willy.R;

/** View ids of the profile, data-row, other-operations and notifications layouts, as their bindings name them. */
public final class ResourceIds {
    public static final int bioText = R.id.bioText;
    public static final int divider = R.id.divider;
    public static final int followButton = R.id.followButton;
    public static final int iconImage = R.id.iconImage;
    public static final int imageView = R.id.imageView;
    public static final int itemsHolder = R.id.itemsHolder;
    public static final int messageButton = R.id.messageButton;
    public static final int toolbar = R.id.toolbar;
}
