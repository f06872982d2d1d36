package app.res;

/** Binding variable ids of the list rows and the domain layouts (the app's one BR). */
public final class BR {
    public static final int _all = com.lanrirel.willy.BR._all;
    public static final int item = com.lanrirel.willy.BR.item;
    public static final int viewModel = com.lanrirel.willy.BR.viewModel;
    public static final int pickerItem = com.lanrirel.willy.BR.pickerItem;
    public static final int toolbarViewModel = com.lanrirel.willy.BR.toolbarViewModel;
    public static final int image = com.lanrirel.willy.BR.image;
    public static final int text1 = com.lanrirel.willy.BR.text1;
    public static final int text2 = com.lanrirel.willy.BR.text2;
    public static final int flag = com.lanrirel.willy.BR.flag;
    public static final int model = com.lanrirel.willy.BR.model;
}
