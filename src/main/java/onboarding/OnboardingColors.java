/*
 * Names the colour resources of a talent card: a selected card uses a background and one colour,
 * an unselected card a background and separate text and icon colours.
 */
package onboarding;

import com.lanrirel.willy.R;

/** Colours of the talent cards, selected or not. */
public final class OnboardingColors {
    public static final int SELECTED_BACKGROUND = R.color.talent_selected_background;
    public static final int SELECTED_COLOR = R.color.talent_selected;
    public static final int UNSELECTED_BACKGROUND = R.color.talent_background;
    public static final int UNSELECTED_TEXT = R.color.talent_text;
    public static final int UNSELECTED_ICON = R.color.talent_icon;

    private OnboardingColors() {
    }
}
