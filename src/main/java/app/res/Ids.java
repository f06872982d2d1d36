package app.res;

import com.lanrirel.willy.R;

/** View ids that the base fragments look up. */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int view_pager = R.id.view_pager;
}
