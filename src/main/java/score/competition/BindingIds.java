package score.competition;

/** The score module's binding variable ids (forwards to the one BR). */
public final class BindingIds {
    public static final int all = com.lanrirel.willy.BR._all;
    public static final int viewModel = com.lanrirel.willy.BR.viewModel;

    private BindingIds() {
    }
}
