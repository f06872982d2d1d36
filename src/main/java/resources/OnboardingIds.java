package resources;

import com.lanrirel.willy.R;

/** Layouts of the sign-up screen. */
public final class OnboardingIds {
    public static final int signup = R.layout.fragment_signup;

    private OnboardingIds() {
    }
}
