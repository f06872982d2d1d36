/*
 * Layout ids that adapters return as view types and that screens inflate. Several fields are
 * second names for the same id. Two names holding one int are one view type, so a list matching on
 * either name matches both.
 */
package app.res;

import com.lanrirel.willy.R;

/** Layout ids of the domain module's layouts (list rows use them as view types). */
public final class CommonViewTypes {
    public static final int FRAGMENT_END_SEASON = R.layout.fragment_end_season;
    /**
     * The paging footer that shows load state.
     */
    public static final int ITEM_PAGING_LOADSTATE = R.layout.item_paging_loadstate;
    /**
     * Same value as ITEM_PAGING_LOADSTATE.
     */
    public static final int loadStateItem = ITEM_PAGING_LOADSTATE;
    /** The screens' header include (app.databinding.ToolbarBinding). */
    public static final int header = R.layout._header;
    /** The blank rows closing a list: the big one and the slim (16dp) one. */
    public static final int ITEM_END_PAGE = R.layout.item_end_page;
    /**
     * The slim end-of-list row.
     */
    public static final int ITEM_END_PAGE_16DP = R.layout.item_end_page_16dp;
    /**
     * endPageBig and endPageSlim equal ITEM_END_PAGE and ITEM_END_PAGE_16DP.
     */
    public static final int endPageBig = ITEM_END_PAGE;
    public static final int endPageSlim = ITEM_END_PAGE_16DP;
    /**
     * HEADER holds the same id as header, declared above.
     */
    public static final int HEADER = header;
    /**
     * Layout for a native ad, whose views use the nativeAd ids in Ids.
     */
    public static final int AD_NATIVE_TEST = R.layout.ad_native_test;
    /**
     * VIEW_TYPE_DEFAULT aliases this layout.
     */
    public static final int ALERT_NUMBER_PICKER_LAYOUT = R.layout.alert_number_picker_layout;
    /** The picker dialogs' view: a NumberPicker and a loading spinner. */
    public static final int VIEW_TYPE_DEFAULT = ALERT_NUMBER_PICKER_LAYOUT;
    /**
     * The list-based picker layout, as opposed to the NumberPicker one above.
     */
    public static final int ALERT_PICKER_RV_LAYOUT = R.layout.alert_picker_rv_layout;
    public static final int FRAGMENT_NO_DATA = R.layout.fragment_no_data;
    public static final int WILLI_SNACKBAR = R.layout.willi_snackbar;
    public static final int ITEM_BONUSMALUSEVENTS_VARIABLE_DISCLAIMER = R.layout.item_bonusmalusevents_variable_disclaimer;
    public static final int ITEM_NO_DATA = R.layout.item_no_data;
    public static final int ITEM_PAGE_MESSAGE = R.layout.item_page_message;
    public static final int ITEM_PAGE_TITLE = R.layout.item_page_title;
    public static final int ITEM_PICKER = R.layout.item_picker;
    public static final int ITEM_SOCCERPLAYER_EVENT_DIALOG = R.layout.item_soccerplayer_event_dialog;
    public static final int ITEM_SOCCERPLAYER_EVENTS_HEADER_DIALOG = R.layout.item_soccerplayer_events_header_dialog;
    public static final int ITEM_SOCCERPLAYER_NO_EVENTS_DIALOG = R.layout.item_soccerplayer_no_events_dialog;
    /**
     * A generic RecyclerView host layout.
     */
    public static final int RV_GENERATOR = R.layout.rv_generator;
    public static final int dialog_legend = R.layout.dialog_legend;
    /**
     * Despite its generic name, SPACER points at the prediction list's spacer row.
     */
    public static final int SPACER = R.layout.item_prediction_spacer;
}
