package resources;

import com.lanrirel.willy.R;

/** Resource ids of the predictions screens (drawable), forwarded to the app's R. */
public final class DrawableIds {
    public static final int imagePlaceholder = R.drawable.pred_image_placeholder;

    private DrawableIds() {
    }
}
