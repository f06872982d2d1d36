package onboarding;

import com.lanrirel.willy.R;

/** Row layouts of the talent list. */
public final class OnboardingIds {
    public static final int CHOOSE_TALENT = R.layout.item_choose_talent;
    public static final int PAGE_TITLE = R.layout.item_onboarding_page_title;

    private OnboardingIds() {
    }
}
