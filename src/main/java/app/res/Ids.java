/*
 * View ids that fragments and binders look up by int. Some views have two names here. Lookups
 * succeed only for the id the layout's XML actually declares.
 */
package app.res;

import com.lanrirel.willy.R;

/** View ids that the base fragments look up. */
public final class Ids {
    /**
     * Holds the same id as ResourceIds.toolbar in both app.res and app.ui.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int view_pager = R.id.view_pager;
    public static final int clickView = R.id.clickView;
    /**
     * recyclerView and recycler_view at the end are different ids, so use the one the target
     * layout declares.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int position = R.id.position;
    public static final int imageItemBadge = R.id.imageItemBadge;
    public static final int imageItemArrow = R.id.imageItemArrow;
    /**
     * NUMBER_PICKER and LOADING equal picker and pickerProgress below, so either name finds the
     * same view.
     */
    public static final int NUMBER_PICKER = R.id.picker;
    public static final int LOADING = R.id.pickerProgress;
    /**
     * Views of the native ad layout.
     */
    public static final int adBadgeLabel = R.id.adBadgeLabel;
    public static final int nativeAdCard = R.id.nativeAdCard;
    public static final int nativeAdMedia = R.id.nativeAdMedia;
    public static final int nativeAdCallToAction = R.id.nativeAdCallToAction;
    public static final int nativeAdBody = R.id.nativeAdBody;
    public static final int nativeAdAdvertiser = R.id.nativeAdAdvertiser;
    public static final int nativeAdPrice = R.id.nativeAdPrice;
    public static final int nativeAdRating = R.id.nativeAdRating;
    public static final int nativeAdHeadline = R.id.nativeAdHeadline;
    public static final int picker = R.id.picker;
    public static final int pickerProgress = R.id.pickerProgress;
    /**
     * The list inside the list-based picker dialog.
     */
    public static final int pickerList = R.id.pickerList;
    public static final int recycler_view = R.id.recycler_view;
}
