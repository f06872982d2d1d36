package resources;

import com.lanrirel.willy.BR;

/** The data-binding variable ids as the dashboard bindings name them (the app's one BR). */
public final class BindingVariables {
    public static final int _all = BR._all;
    public static final int viewModel = BR.viewModel;
    public static final int countdownItem = BR.countdownItem;
    public static final int loading = BR.loading;
    public static final int user = BR.user;
    public static final int hasData = BR.hasData;
    public static final int validPlayer = BR.validPlayer;
    public static final int backgroundModel = BR.backgroundModel;
}
