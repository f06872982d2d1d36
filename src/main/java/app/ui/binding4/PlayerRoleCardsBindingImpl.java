/*
 * Binds a SingleChooseSoccerPlayersView that may carry a home and an away SoccerPlayerUiModel into
 * two cards. The away player fills the top card: nameText gets the name, and nameLabel gets the
 * role label with the role icon as background. The home player fills the bottom card, valueText
 * and scoreText, in the same way. Each card's visibility flag is its player's presence, and each
 * role label's flag is that player's role being non-null. setPlayer marks the model dirty, and
 * executeBindings does all reads and view writes in one pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapters;
import adapters.TextBindingAdapter;
import app.binding.ViewHelpers;
import app.model2.SingleChooseSoccerPlayersView;
import app.prediction.ui.SoccerPlayerUiModel;
import res.BR;
import res.ViewIds;

public class PlayerRoleCardsBindingImpl extends PlayerRoleCardsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no binding, so it is located by id into slot 7.
        sViewsWithIds.put(ViewIds.guideline, 7);
    }
    /**
     * Root ConstraintLayout from slot 0; its tag is the only thing touched.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PlayerRoleCardsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Eight slots: 0 is the root, 1 the bottom card, 2 the score text, 3 the value text, 4 the
        // top card, 5 the name text, 6 the name label and 7 the guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerRoleCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears tags on the seven tagged views; the guideline, found by id, is left as is.
        this.nameText.setTag(null);
        this.topCard.setTag(null);
        this.nameLabel.setTag(null);
        this.valueText.setTag(null);
        this.bottomCard.setTag(null);
        this.scoreText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which falls inside the 0x3 mask that executeBindings tests, so
                // both cards are rebuilt on the next pass.
                mDirtyFlags = 0x2L;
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
        // Both ids feed setPlayer; the cast expects a SingleChooseSoccerPlayersView, and any other
        // id returns false.
        if (BR.viewModel == variableId || BR.item == variableId) {
            setPlayer((SingleChooseSoccerPlayersView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in mViewModel, sets bit 0x1 and schedules a rebind; nothing is read from
     * the model until executeBindings runs.
     */
    public void setPlayer(SingleChooseSoccerPlayersView Player) {
        this.mViewModel = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model reach the views only
        // through another setPlayer or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the dirty flags in one locked step, so changes made during the bind
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        SingleChooseSoccerPlayersView Player = mViewModel;
        // viewModelHomeSoccerPlayer.getName()
        String viewModelHomeSoccerPlayerPlayerName = null;
        // viewModelAwaySoccerPlayer != null
        boolean viewModelAwaySoccerPlayerJavaLangObjectNull = false;
        // viewModelAwaySoccerPlayer.getRole()
        com.lanrirel.domain.model.SoccerPlayerRole viewModelAwaySoccerPlayerRole = null;
        // viewModelAwaySoccerPlayer.getRoleIcon(getRoot().getContext())
        android.graphics.drawable.Drawable viewModelAwaySoccerPlayerRoleIconGetRootGetContext = null;
        // viewModelAwaySoccerPlayer
        SoccerPlayerUiModel viewModelAwaySoccerPlayer = null;
        // viewModelHomeSoccerPlayer.getRole()
        com.lanrirel.domain.model.SoccerPlayerRole viewModelHomeSoccerPlayerRole = null;
        // viewModelAwaySoccerPlayer.getRoleLabel(getRoot().getContext())
        String viewModelAwaySoccerPlayerRoleLabelGetRootGetContext = null;
        // viewModelHomeSoccerPlayer.getRoleIcon(getRoot().getContext())
        android.graphics.drawable.Drawable viewModelHomeSoccerPlayerRoleIconGetRootGetContext = null;
        // viewModelHomeSoccerPlayer.getRoleLabel(getRoot().getContext())
        String viewModelHomeSoccerPlayerRoleLabelGetRootGetContext = null;
        // viewModelHomeSoccerPlayer
        SoccerPlayerUiModel viewModelHomeSoccerPlayer = null;
        // viewModelAwaySoccerPlayer.getName()
        String viewModelAwaySoccerPlayerPlayerName = null;
        // viewModelHomeSoccerPlayer != null
        boolean viewModelHomeSoccerPlayerJavaLangObjectNull = false;



        // Every local starts as null or false. A missing model, a missing player or a missing role
        // therefore gives a false visibility flag and null content, not values left over from an
        // earlier row.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Player != null) {
                    // read viewModel.homeSoccerPlayer
                    viewModelHomeSoccerPlayer = Player.getHomeSoccerPlayer();
                    // read viewModel.awaySoccerPlayer
                    viewModelAwaySoccerPlayer = Player.getAwaySoccerPlayer();
                }


                // The Context for getRoleIcon and getRoleLabel comes from the binding root, and
                // both are called only for a non-null player.
                if (viewModelHomeSoccerPlayer != null) {
                    // read viewModel.homeSoccerPlayer.playerName
                    viewModelHomeSoccerPlayerPlayerName = viewModelHomeSoccerPlayer.getName();
                    // read viewModel.homeSoccerPlayer.getRoleIcon(getRoot().getContext())
                    viewModelHomeSoccerPlayerRoleIconGetRootGetContext = viewModelHomeSoccerPlayer.getRoleIcon(getRoot().getContext());
                    // read viewModel.homeSoccerPlayer.role
                    viewModelHomeSoccerPlayerRole = viewModelHomeSoccerPlayer.getRole();
                    // read viewModel.homeSoccerPlayer.getRoleLabel(getRoot().getContext())
                    viewModelHomeSoccerPlayerRoleLabelGetRootGetContext = viewModelHomeSoccerPlayer.getRoleLabel(getRoot().getContext());
                }
                if (viewModelAwaySoccerPlayer != null) {
                    // read viewModel.awaySoccerPlayer.getRoleIcon(getRoot().getContext())
                    viewModelAwaySoccerPlayerRoleIconGetRootGetContext = viewModelAwaySoccerPlayer.getRoleIcon(getRoot().getContext());
                    // read viewModel.awaySoccerPlayer.role
                    viewModelAwaySoccerPlayerRole = viewModelAwaySoccerPlayer.getRole();
                    // read viewModel.awaySoccerPlayer.playerName
                    viewModelAwaySoccerPlayerPlayerName = viewModelAwaySoccerPlayer.getName();
                    // read viewModel.awaySoccerPlayer.getRoleLabel(getRoot().getContext())
                    viewModelAwaySoccerPlayerRoleLabelGetRootGetContext = viewModelAwaySoccerPlayer.getRoleLabel(getRoot().getContext());
                }


            // read viewModel.homeSoccerPlayer != null
            viewModelHomeSoccerPlayerJavaLangObjectNull = (viewModelHomeSoccerPlayer) != (null);
            // read viewModel.awaySoccerPlayer != null
            viewModelAwaySoccerPlayerJavaLangObjectNull = (viewModelAwaySoccerPlayer) != (null);
        }
        // Example: an away player with a null role and no home player gives topCard true,
        // nameLabel false and bottomCard false. In that case valueText and scoreText receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Top card: the away player's name, role label text, and role icon as the label
            // background.
            TextBindingAdapter.setText(this.nameText, viewModelAwaySoccerPlayerPlayerName);
            ViewHelpers.setVisibleOrGone(this.topCard, viewModelAwaySoccerPlayerJavaLangObjectNull, null);
            TextBindingAdapter.setText(this.nameLabel, viewModelAwaySoccerPlayerRoleLabelGetRootGetContext);
            BackgroundBindingAdapters.setBackground(this.nameLabel, viewModelAwaySoccerPlayerRoleIconGetRootGetContext);
            // Visibility tests the role, not the label string, so a player whose role is set but
            // whose label is null still gets a true flag here.
            ViewHelpers.setVisibleOrGone(this.nameLabel, viewModelAwaySoccerPlayerRole != null, null);
            // Bottom card: the same three bindings, driven by the home player.
            TextBindingAdapter.setText(this.valueText, viewModelHomeSoccerPlayerPlayerName);
            ViewHelpers.setVisibleOrGone(this.bottomCard, viewModelHomeSoccerPlayerJavaLangObjectNull, null);
            TextBindingAdapter.setText(this.scoreText, viewModelHomeSoccerPlayerRoleLabelGetRootGetContext);
            BackgroundBindingAdapters.setBackground(this.scoreText, viewModelHomeSoccerPlayerRoleIconGetRootGetContext);
            ViewHelpers.setVisibleOrGone(this.scoreText, viewModelHomeSoccerPlayerRole != null, null);
        }
    }
}
