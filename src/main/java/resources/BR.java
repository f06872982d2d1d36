package resources;

/** Binding variable ids of the predictions' layouts: the app's one BR (com.lanrirel.willy.BR). */
public final class BR {
    public static final int _all = com.lanrirel.willy.BR._all;
    public static final int item = com.lanrirel.willy.BR.item;
    public static final int viewModel = com.lanrirel.willy.BR.viewModel;
    public static final int model = com.lanrirel.willy.BR.model;
    public static final int value = com.lanrirel.willy.BR.value;
    public static final int parentViewModel = com.lanrirel.willy.BR.parentViewModel;

    private BR() {
    }
}
