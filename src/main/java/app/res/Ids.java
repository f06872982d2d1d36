package app.res;

import com.lanrirel.willy.R;

/** View ids that the base fragments look up. */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int view_pager = R.id.view_pager;
    public static final int clickView = R.id.clickView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int position = R.id.position;
    public static final int imageItemBadge = R.id.imageItemBadge;
    public static final int imageItemArrow = R.id.imageItemArrow;
    public static final int NUMBER_PICKER = R.id.numberPicker;
    public static final int LOADING = R.id.loading;
}
