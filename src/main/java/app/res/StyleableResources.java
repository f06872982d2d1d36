package app.res;

import com.lanrirel.willy.R;

/** Attribute sets of the app's own widgets, forwarded to the app's R. */
public final class StyleableResources {
    public static final int[] stepButton = R.styleable.stepButton;
    public static final int stepButtonState = R.styleable.stepButton_stepButtonState;

    private StyleableResources() {
    }
}
