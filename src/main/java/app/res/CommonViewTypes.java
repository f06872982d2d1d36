package app.res;

import com.lanrirel.willy.R;

/** Layout ids of the domain module's layouts (list rows use them as view types). */
public final class CommonViewTypes {
    public static final int FRAGMENT_END_SEASON = R.layout.fragment_end_season;
    public static final int ITEM_PAGING_LOADSTATE = R.layout.item_paging_loadstate;
    public static final int loadStateItem = ITEM_PAGING_LOADSTATE;
    /** The picker dialogs' view: a NumberPicker and a loading spinner. */
    public static final int VIEW_TYPE_DEFAULT = R.layout.dialog_picker_items;
    /** The screens' header include (app.databinding.ToolbarBinding). */
    public static final int header = R.layout._header;
    /** The blank rows closing a list: the big one and the slim (16dp) one. */
    public static final int ITEM_END_PAGE = R.layout.item_end_page;
    public static final int ITEM_END_PAGE_16DP = R.layout.item_end_page_16dp;
    public static final int endPageBig = ITEM_END_PAGE;
    public static final int endPageSlim = ITEM_END_PAGE_16DP;
}
