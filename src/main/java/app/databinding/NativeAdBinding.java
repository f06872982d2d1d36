/*
 * Maps a native ad layout into nine view slots and passes them to the base class. It declares no
 * variables or expressions. Only the NativeAdView root carries a binding tag, and the other eight
 * views are found by id. The binding pass only clears the dirty state set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.Ids;

public class NativeAdBinding extends NativeAdBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids map to slots 1 to 8, and the constructor picks each view by slot. For example,
        // slot 5 is the advertiser text and slot 2 the media view.
        sViewsWithIds.put(Ids.nativeAdCard, 1);
        sViewsWithIds.put(Ids.nativeAdMedia, 2);
        sViewsWithIds.put(Ids.nativeAdCallToAction, 3);
        sViewsWithIds.put(Ids.nativeAdBody, 4);
        sViewsWithIds.put(Ids.nativeAdAdvertiser, 5);
        sViewsWithIds.put(Ids.nativeAdPrice, 6);
        sViewsWithIds.put(Ids.nativeAdRating, 7);
        sViewsWithIds.put(Ids.nativeAdHeadline, 8);
    }

    private long mDirtyFlags = -1L;
    public NativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        // Only the root's binding tag is cleared. The views found by id carry no tag.
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any variable id is reported as set, even though none is declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
