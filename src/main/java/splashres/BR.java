package splashres;

/** The splash module's binding ids: its layout and the variables of the one BR. */
public class BR {
    public static final int fragment_splash = com.lanrirel.splash.R.layout.fragment_splash;
    public static final int _all = com.lanrirel.willy.BR._all;
    public static final int viewModel = com.lanrirel.willy.BR.viewModel;
}
