package app.ui;

/** The binding variable ids of the profile and notification layouts (the app's one BR). */
public final class BR {
    public static final int _all = com.lanrirel.willy.BR._all;
    public static final int item = com.lanrirel.willy.BR.item;
    public static final int viewModel = com.lanrirel.willy.BR.viewModel;
}
