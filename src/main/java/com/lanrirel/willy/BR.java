package com.lanrirel.willy;

/** The data-binding variable ids of the app's layouts; the other BR holders point here. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int vm = 2;
}
