package com.lanrirel.willy;

/** The data-binding variable ids of the app's layouts; the other BR holders point here. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int vm = 2;
    public static final int countdownItem = 20;
    public static final int loading = 21;
    public static final int user = 22;
    public static final int hasData = 23;
    public static final int validPlayer = 24;
    public static final int backgroundModel = 25;
    // Rows of the lists (SingleItemViewHolder) and the domain module's layouts.
    public static final int item = 40;
    public static final int pickerItem = 41;
    public static final int toolbarViewModel = 42;
    public static final int image = 43;
    public static final int text1 = 44;
    public static final int text2 = 45;
    public static final int flag = 46;
    // The predictions' layouts (rows also take item).
    public static final int model = 60;
    public static final int value = 61;
    public static final int parentViewModel = 62;
    // The ranking's layouts.
    public static final int teamModel = 70;
    public static final int teamFlag = 71;
    // The score's layouts.
    public static final int mainViewModel = 80;
}
