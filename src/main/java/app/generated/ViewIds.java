package app.generated;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (id), forwarded to the app's R. */
public final class ViewIds {
    public static final int image = R.id.image;
    public static final int shapeableImage = R.id.shapeableImage;
    public static final int space = R.id.space;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {
    }
}
