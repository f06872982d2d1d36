package ui.databinding;

/** Binding variable ids of the onboarding layouts: the app's one BR (com.lanrirel.willy.BR). */
public final class BR {
    public static final int _all = com.lanrirel.willy.BR._all;
    public static final int all = com.lanrirel.willy.BR._all;
    public static final int item = com.lanrirel.willy.BR.item;
    public static final int viewModel = com.lanrirel.willy.BR.viewModel;

    private BR() {
    }
}
