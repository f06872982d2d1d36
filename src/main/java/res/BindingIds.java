package res;

/** Binding variable ids of the ranking and score layouts: the app's one BR (com.lanrirel.willy.BR). */
public final class BindingIds {
    public static final int _all = com.lanrirel.willy.BR._all;
    public static final int all = com.lanrirel.willy.BR._all;
    public static final int model = com.lanrirel.willy.BR.model;
    public static final int item = com.lanrirel.willy.BR.item;
    public static final int mainViewModel = com.lanrirel.willy.BR.mainViewModel;
    public static final int viewModel = com.lanrirel.willy.BR.viewModel;
    public static final int teamModel = com.lanrirel.willy.BR.teamModel;
    public static final int teamFlag = com.lanrirel.willy.BR.teamFlag;

    private BindingIds() {
    }
}
