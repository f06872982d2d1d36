/*
 * Binds one DashboardMatch and a loading Boolean to the match card layout. Each setter stores its
 * value, sets a dirty bit (0x1 for the match, 0x2 for loading) and requests a rebind.
 * executeBindings then fills the texts, team logos and countdown from the match when 0x1 or the
 * full-invalidate bit 0x4 is set. It sets the root's visibility from loading when 0x2 or 0x4 is
 * set. Nothing is observed, so values change only through the setters.
 */
package app.dashboard.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrirel.domain.data.local.model.base.ImageItem;
import com.lanrirel.domain.data.local.model.base.TeamItem;
import com.lanrirel.domain.widget.CountdownTextView;

import adapters.TextBindingAdapter;
import dashboard.DashboardMatch;

public class MatchCardBindingImpl extends MatchCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // There are no included layouts and eight view slots; the card image is found by view id
        // and stored in slot 7.
        sViewsWithIds.put(resources.ViewIds.cardImage, 7);
    }
    // views
    private final ConstraintLayout mRoot;

    public MatchCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MatchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.lanrirel.domain.widget.CountdownTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view; the field
        // reference stays.
        this.awayTeamLogo.setTag(null);
        this.countdownText.setTag(null);
        this.dateText.setTag(null);
        this.homeTeamLogo.setTag(null);
        this.titleText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.stageLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones starting value. 0x4 is in both masks used by
                // executeBindings, so the next pass binds everything.
                mDirtyFlags = 0x4L;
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
        // Only countdownItem and loading are accepted; other ids return false. A value of the
        // wrong type fails its cast with a ClassCastException, and loading may arrive as null.
        if (resources.BindingVariables.countdownItem == variableId) {
            setCountdownItem((DashboardMatch) variable);
        }
        else if (resources.BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountdownItem(DashboardMatch CountdownItem) {
        // The match goes into matchItem before the bit is set, so the next pass reads the new
        // value.
        this.matchItem = CountdownItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.countdownItem);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BindingVariables.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so the whole pass works from one match and one
        // loading value.
        DashboardMatch countdownItem = matchItem;
        Boolean loading = this.loading;

        boolean javaLangBooleanFalseJavaLangObjectNullCountdownItemGetEnabled = false;
        TeamItem countdownItemAwayTeam = null;
        TeamItem countdownItemHomeTeam = null;
        com.lanrirel.domain.data.local.model.base.ImageItem countdownItemAwayTeamLogo = null;
        boolean countdownItemEnabled = false;
        ImageItem countdownItemHomeTeamLogo = null;
        CountdownTextView.CountdownInput countdownItemCountdown = null;
        String countdownItemStageLabel = null;
        String countdownItemTitle = null;
        String countdownItemDate = null;

        // 0x5 is the match bit 0x1 plus 0x4, so a loading-only change (0x2) skips every read and
        // every text or logo update below.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null match leaves every derived value null and enabled false.
                if (countdownItem != null) {
                    // read CountdownItem.enabled
                    countdownItemEnabled = countdownItem.isEnabled();
                    // read CountdownItem.countdown
                    countdownItemCountdown = countdownItem.getCountdown();
                    // read CountdownItem.stageLabel
                    countdownItemStageLabel = countdownItem.getStageLabel();
                    // read CountdownItem.title
                    countdownItemTitle = countdownItem.getTitle();
                    // read CountdownItem.date
                    countdownItemDate = countdownItem.getDate();
                    // read CountdownItem.homeTeam
                    countdownItemHomeTeam = countdownItem.getHomeTeam();
                    // read CountdownItem.awayTeam
                    countdownItemAwayTeam = countdownItem.getAwayTeam();
                }


                // read !(CountdownItem.enabled)
                javaLangBooleanFalseJavaLangObjectNullCountdownItemGetEnabled = !(countdownItemEnabled);
                // A logo is read only when its team is non-null; otherwise null goes to the image
                // loader.
                if(countdownItemAwayTeam != null) {
                    // read CountdownItem.awayTeam.logo
                    countdownItemAwayTeamLogo = countdownItemAwayTeam.getLogo();
                }
                if(countdownItemHomeTeam != null) {
                    // read CountdownItem.homeTeam.logo
                    countdownItemHomeTeamLogo = countdownItemHomeTeam.getLogo();
                }
        }
        // Example: with a null match, enabled is false. The countdown gets false for visibility
        // and the date gets true, with null as the date text.
        if ((dirtyFlags & 0x5L) != 0) {

            binding.ImageBindingAdapter.loadImage(this.awayTeamLogo, countdownItemAwayTeamLogo, null, null);
            // The countdown is restarted on every match change or full invalidate, with null when
            // the match or its countdown is null.
            this.countdownText.startCountdown(countdownItemCountdown);
            app.binding.ViewHelpers.setVisibleOrGone(this.countdownText, countdownItemEnabled, null);
            TextBindingAdapter.setText(this.dateText, countdownItemDate);
            app.binding.ViewHelpers.setVisibleOrGone(this.dateText, javaLangBooleanFalseJavaLangObjectNullCountdownItemGetEnabled, null);
            binding.ImageBindingAdapter.loadImage(this.homeTeamLogo, countdownItemHomeTeamLogo, null, null);
            TextBindingAdapter.setText(this.titleText, countdownItemTitle);
            TextBindingAdapter.setText(this.stageLabel, countdownItemStageLabel);
        }
        // 0x6 is the loading bit 0x2 plus 0x4. The Boolean is passed as it is, so a null loading
        // value reaches the helper as null.
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.ViewHelpers.setVisibleOrGone(this.mRoot, loading, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CountdownItem
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
