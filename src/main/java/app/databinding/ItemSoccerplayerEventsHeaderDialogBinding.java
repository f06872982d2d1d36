/*
 * Binds an items.SoccerPlayerHeaderItem to the header of the soccer player dialog. Setting the
 * item marks bit 0x1 and invalidateAll marks 0x2, each followed by a rebind request.
 * executeBindings reads and clears those bits. For a non-null item, it takes the item's
 * SoccerPlayerEventsUiModel and fills the title, the points icon and the photo from it. The model
 * builds the title and the icon from the root view's Context.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewHelpers;
import app.res.BR;
import com.lanrirel.willy.R;

/** The binding of item_soccerplayer_events_header_dialog: the soccer-player dialog's header (photo, name with points, points icon). */
public class ItemSoccerplayerEventsHeaderDialogBinding extends ViewDataBinding {

    /**
     * Maps the photo, title and points icon to slots 1 to 3; the root sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.soccerPlayerImage, 1);
        sViewsWithIds.put(R.id.soccerPlayerTitle, 2);
        sViewsWithIds.put(R.id.soccerPlayerPointsIcon, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatImageView pointsIcon;

    private items.SoccerPlayerHeaderItem mItem;
    /**
     * All bits start set, and the constructor's invalidateAll then leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemSoccerplayerEventsHeaderDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are requested: the root and the three mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSoccerplayerEventsHeaderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.image = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.pointsIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // A non-matching type throws ClassCastException here rather than falling through to
            // false.
            setItem((items.SoccerPlayerHeaderItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(items.SoccerPlayerHeaderItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public items.SoccerPlayerHeaderItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The swap happens under the lock, so bits set by a concurrent setItem after it stay
        // pending for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no item the header keeps its previous title, icon and photo; for example,
        // setItem(null) marks 0x1 but changes nothing.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            com.lanrirel.domain.model.SoccerPlayerEventsUiModel model = mItem.getModel();
            // The Context is fetched once and shared by the title and icon lookups.
            android.content.Context context = getRoot().getContext();
            this.title.setText(model.getDisplayTitle(context));
            this.pointsIcon.setImageDrawable(model.getPointsIcon(context));
            // A null model image passes null for both the light and the dark source.
            ViewHelpers.loadWebImage(this.image, model.getImage() != null ? model.getImage().getLight() : null,
                model.getImage() != null ? model.getImage().getDark() : null, null);
        }
    }
}
