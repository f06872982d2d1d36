/*
 * Data binding for the user box. Each setter records its change as a dirty bit and requests a
 * rebind. executeBindings then reads the user, hasData and validPlayer and updates only the views
 * those bits touch. The four views come from the mapped root and go to the super constructor, and
 * the values live in DashboardBackgroundBinding's fields. Texts and the icon come from
 * DashboardUser with the root's Context, and visibility goes through app.binding.ViewHelpers.
 */
package app.dashboard.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardUser;

/**
 * The user box (layout _box_user): the description (name and points, or the invitation to sign
 * up), the points icon and the ranking position of a valid player. The whole box is shown only
 * when the user has data. Dirty bits: 0x1 user, 0x2 hasData, 0x4 validPlayer, 0x8 full rebind.
 */
public class BoxUserBinding extends DashboardBackgroundBinding {

    /**
     * No included layouts and no views mapped by id alone, so both are passed as null to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public BoxUserBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views from root, which the private constructor unpacks by index 0
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BoxUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.pointsIcon.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: pending bits are replaced by 0x8, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false, so the caller knows the variable was
        // not taken.
        if (resources.BindingVariables.user == variableId) {
            setUser((DashboardUser) variable);
        }
        else if (resources.BindingVariables.hasData == variableId) {
            // safeUnbox turns a null Boolean into false.
            setHasData(ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else if (resources.BindingVariables.validPlayer == variableId) {
            setValidPlayer(ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(DashboardUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.user);
        // Calls made before the next frame merge into one executeBindings pass, which reads the
        // latest stored values.
        super.requestRebind();
    }
    @Override
    public void setHasData(boolean HasData) {
        this.mHasData = HasData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BindingVariables.hasData);
        super.requestRebind();
    }
    @Override
    public void setValidPlayer(boolean ValidPlayer) {
        this.mValidPlayer = ValidPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(resources.BindingVariables.validPlayer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so nothing outside the setters
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        DashboardUser user = mUser;
        boolean hasData = mHasData;
        boolean validPlayer = mValidPlayer;
        String userDescription = null;
        android.graphics.drawable.Drawable userPointsIcon = null;
        String userPosition = null;
        boolean showPosition = false;

        // 0x9 is user plus full, 0xd adds validPlayer (the position is shown only for a valid
        // player with a place in the ranking).
        if ((dirtyFlags & 0xdL) != 0) {
                // With a null user every derived value stays null or false, so the texts and icon
                // are cleared and the position is hidden.
                if (user != null) {
                    // read user.getDescription(context)
                    userDescription = user.getDescription(getRoot().getContext());
                    // read user.getPointsIcon(context)
                    userPointsIcon = user.getPointsIcon(getRoot().getContext());
                    // read user.position
                    userPosition = getRoot().getContext().getString(com.lanrirel.willy.R.string.dashboard_position, user.getPosition());
                    // For example, validPlayer true with position 0 keeps the text hidden, while
                    // position 3 shows it.
                    showPosition = validPlayer && user.getPosition() > 0;
                }
        }
        // 0x9 leaves out validPlayer, since neither the description nor the icon drawable depends
        // on it.
        if ((dirtyFlags & 0x9L) != 0) {

            this.descriptionText.setText(userDescription);
            this.pointsIcon.setImageDrawable(userPointsIcon);
        }
        // Re-run when only validPlayer changes, because showPosition depends on it; the block
        // above has already re-read the user in that case.
        if ((dirtyFlags & 0xdL) != 0) {

            this.positionText.setText(userPosition);
            app.binding.ViewHelpers.setVisibleOrGone(this.positionText, showPosition, null);
        }
        // 0xc: the icon's visibility follows validPlayer alone, so a change of user leaves it as
        // it is.
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding.ViewHelpers.setVisibleOrGone(this.pointsIcon, validPlayer, null);
        }
        // 0xa: hasData alone decides the container's visibility, whatever the user holds.
        if ((dirtyFlags & 0xaL) != 0) {

            app.binding.ViewHelpers.setVisibleOrInvisible(this.container, hasData, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): hasData
        flag 2 (0x4L): validPlayer
        flag 3 (0x8L): null
    flag mapping end*/
}
