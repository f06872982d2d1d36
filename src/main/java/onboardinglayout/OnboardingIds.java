/*
 * Gives the layout ids of the onboarding fragments and rows as constants.
 */
package onboardinglayout;

import com.lanrirel.willy.R;

/** Layouts of the onboarding module's mapper. */
public final class OnboardingIds {
    public static final int FRAGMENT_EMAIL_NOT_CONFIRMED = R.layout.fragment_email_not_confirmed;
    public static final int FRAGMENT_LOGIN = R.layout.fragment_login;
    public static final int FRAGMENT_RECOVER_PASSWORD = R.layout.fragment_recover_password;
    public static final int FRAGMENT_RESET_PASSWORD = R.layout.fragment_reset_password;
    public static final int FRAGMENT_SIGNUP = R.layout.fragment_signup;
    public static final int FRAGMENT_TALENT = R.layout.fragment_talent;
    /**
     * These two are the same resources as CHOOSE_TALENT and PAGE_TITLE in the onboarding package's
     * class of the same name, so the import decides which class a file reads.
     */
    public static final int ITEM_CHOOSE_TALENT = R.layout.item_choose_talent;
    public static final int ITEM_ONBOARDING_PAGE_TITLE = R.layout.item_onboarding_page_title;

    private OnboardingIds() {
    }
}
