/*
 * Binds a DashboardViewModel to the dashboard layout. Setters and LiveData change callbacks set
 * bits in mDirtyFlags and request a rebind, and executeBindings later consumes those bits to push
 * values into the views. The user, match, loading and model LiveData sources each own one bit. A
 * block in executeBindings runs only when its own bit, the view-model bit 0x40 or the
 * full-invalidate bit 0x80 is set. Three included bindings share this binding's lifecycle owner,
 * count toward pending work, and are executed at the end of every pass, while pull-to-refresh is
 * forwarded to viewModel.refresh().
 */
package app.dashboard.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.refresh.RefreshForwarder;
import adapters.TextBindingAdapter;
import progress.ProgressBarHandler;
import dashboard.DashboardMatch;
import dashboard.DashboardModel;
import dashboard.DashboardUser;
import dashboard2.DashboardViewModel;

/**
 * Implements IndexCallback so the RefreshForwarder built in the constructor has this binding's
 * accept to call back into.
 */
public class DashboardFragmentBindingImpl extends DashboardFragmentBinding implements RefreshForwarder.IndexCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in total. The include entry attaches three included layouts under
        // the view in slot 1 and gives them slots 8, 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"_dashboard_background", "_box_user", "_dashboard_match"}
            , new int[] {8, 9, 10}
            , new int[] {resources.DashboardBindingIds.dashboardBackground, resources.DashboardBindingIds.boxUser, resources.DashboardBindingIds.dashboardMatch});
        sViewsWithIds = new SparseIntArray();
        // The button is found by its view id rather than by a binding tag, and lands in slot 11,
        // which the constructor passes on as the button argument.
        sViewsWithIds.put(resources.ViewIds.button, 11);
    }
    // views
    private final ConstraintLayout mRoot;
    /**
     * Private view whose only binding is its visibility, taken from the model's showLogo flag.
     */
    private final AppCompatImageView overlayImage;
    /**
     * Nested binding that receives only the model's background value, and is invalidated, owned
     * and executed together with this binding.
     */
    private final UserBoxBinding userBox;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    /**
     * mapBindings walks the root's view tree once and fills a 12-entry array using the slot
     * numbers set up in the static block. The private constructor then casts each slot to its view
     * type.
     */
    public DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (DashboardBackgroundBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (MatchCardBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Registering an included binding as contained routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.dashboardBackground);
        // Clearing the tag removes the marker mapBindings used to find this view; the reference
        // kept in the field is unaffected.
        this.imageView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.setContainedBinding(this.matchCard);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        this.userBox = (UserBoxBinding) bindings[8];
        this.setContainedBinding(this.userBox);
        this.overlayImage = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.overlayImage.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.iconImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mRefreshListener = new RefreshForwarder(this, 1);
        // Guarantees the first executeBindings pass runs every block, since 0x80 is part of every
        // mask tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone suffices because every block in
                // executeBindings tests it, and this also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so their values are pushed again when
        // executeBindings runs them at the end of the pass.
        this.userBox.invalidateAll();
        this.dashboardBackground.invalidateAll();
        this.matchCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first. After that, pending work in any one of
            // the three included bindings is enough to report the whole screen as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userBox.hasPendingBindings()) {
            return true;
        }
        if (dashboardBackground.hasPendingBindings()) {
            return true;
        }
        if (matchCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false so the caller
        // knows it was not handled. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (resources.BindingVariables.viewModel == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind reads the new model. Since
        // 0x40 is in every read mask, all four LiveData sources are fetched and registered again
        // for that model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(resources.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Giving the included bindings the same owner makes their LiveData observations start and
        // stop with this screen's lifecycle.
        this.userBox.setLifecycleOwner(lifecycleOwner);
        this.dashboardBackground.setLifecycleOwner(lifecycleOwner);
        this.matchCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 4 and 5 match the numbers passed to updateLiveDataRegistration in
        // executeBindings; ids 2 and 3 go to the included-binding handlers. An unknown id returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDashboardData((androidx.lifecycle.LiveData<dashboard.DashboardUser>) object, fieldId);
            case 2 :
                return onChangeMatchCard((MatchCardBinding) object, fieldId);
            case 3 :
                return onChangeBackground((DashboardBackgroundBinding) object, fieldId);
            case 4 :
                return onChangeCountdown((androidx.lifecycle.LiveData<dashboard.DashboardMatch>) object, fieldId);
            case 5 :
                return onChangeTeamState((androidx.lifecycle.LiveData<dashboard.DashboardModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> ViewModelProgressBar4Loading, int fieldId) {
        // Only a whole-value change (fieldId _all) marks the bit and returns true, which makes the
        // base binding schedule a rebind. Any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardData(LiveData<DashboardUser> ViewModelUserLiveData, int fieldId) {
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, and onChangeBackground sets 0x8 the same way. No block in executeBindings tests
     * either bit, so they only make hasPendingBindings report true until the next pass clears
     * them.
     */
    private boolean onChangeMatchCard(MatchCardBinding MatchCard, int fieldId) {
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(DashboardBackgroundBinding DashboardBackground, int fieldId) {
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdown(LiveData<DashboardMatch> ViewModelMatchData, int fieldId) {
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamState(LiveData<DashboardModel> ViewModelTeamState, int fieldId) {
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives during this
            // pass sets a fresh bit and leads to another pass, instead of being wiped by the
            // clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works from the same view model.
        DashboardViewModel viewModel = mViewModel;
        // Every derived value starts as null or false. Those defaults are what reach the views
        // whenever the view model, a LiveData or its current value is null.
        com.lanrirel.domain.data.local.model.base.AnimationItem viewModelModelLiveDataValueCenteredAnimation = null;
        LiveData<DashboardUser> viewModelUserLiveData = null;
        dashboard.DashboardUser viewModelUserLiveDataValue = null;
        com.lanrirel.domain.data.local.model.base.ImageItem viewModelModelLiveDataValueCenteredImage = null;
        boolean viewModelModelLiveDataValueShowLogo = false;
        dashboard.DashboardBackgroundModel viewModelModelLiveDataValueBackground = null;
        boolean viewModelModelLiveDataValueShowPlayButton = false;
        com.lanrirel.domain.data.local.model.base.ImageItem viewModelModelLiveDataValueSponsorImage = null;
        boolean viewModelUserLiveDataValueIsValidPlayer = false;
        LiveData<DashboardModel> viewModelModelLiveData = null;
        dashboard.DashboardModel viewModelModelLiveDataValue = null;
        boolean viewModelUserLiveDataValueHasData = false;
        LiveData<Boolean> viewModelProgressBar4Loading = null;
        boolean AndroidXDatabindingViewDataBindingSafeUnboxViewModelProgressBar4LoadingValue = false;
        boolean viewModelUserLiveDataValueShouldShowNotification = false;
        String viewModelUserLiveDataValueNotificationText = null;
        LiveData<DashboardMatch> viewModelNotificationCountValue = null;
        dashboard.DashboardMatch viewModelMatchDataValue = null;
        ProgressBarHandler ViewModelProgressBar4 = null;
        com.lanrirel.domain.data.local.model.base.SponsorItem viewModelModelLiveDataValueSponsor = null;

        // 0xf3 covers every bit except 0x4 and 0x8, so a change flagged only by an included
        // binding skips all reads below.
        if ((dirtyFlags & 0xf3L) != 0) {


            // 0xc2 is the user bit 0x2 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.userLiveData
                            viewModelUserLiveData = viewModel.getUserLiveData();
                        }
                    // The registration call is made even when the LiveData is null, and passing
                    // null clears whatever slot 1 observed before.
                    this.updateLiveDataRegistration(1, viewModelUserLiveData);


                if (viewModelUserLiveData != null) {
                    // read ViewModel.userLiveData.value
                    viewModelUserLiveDataValue = viewModelUserLiveData.getValue();
                }


                // A null user value leaves all four flags and the text at false or null.
                if (viewModelUserLiveDataValue != null) {
                    // read ViewModel.userLiveData.value.shouldShowNotification
                    viewModelUserLiveDataValueShouldShowNotification = viewModelUserLiveDataValue.shouldShowNotification();
                    // read ViewModel.userLiveData.value.isValidPlayer
                    viewModelUserLiveDataValueIsValidPlayer = viewModelUserLiveDataValue.isValidPlayer();
                    // read ViewModel.userLiveData.value.notificationText
                    viewModelUserLiveDataValueNotificationText = viewModelUserLiveDataValue.getNotificationText();
                    // read ViewModel.userLiveData.value.hasData
                    viewModelUserLiveDataValueHasData = viewModelUserLiveDataValue.hasData();
                }
            }
            // 0xd0 is the match bit 0x10 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.notificationCountValue
                            viewModelNotificationCountValue = viewModel.getNotificationCountValue();
                        }
                    this.updateLiveDataRegistration(4, viewModelNotificationCountValue);


                if (viewModelNotificationCountValue != null) {
                    // read ViewModel.notificationCountValue.value
                    viewModelMatchDataValue = viewModelNotificationCountValue.getValue();
                }
            }
            // 0xc1 is the loading bit 0x1 plus 0x40 and 0x80. The loading LiveData is reached
            // through the progress handler, so a null view model or a null handler leaves it null.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.progressBar4
                            ViewModelProgressBar4 = viewModel.getProgressBar();
                        }
                if (ViewModelProgressBar4 != null) {
                    // read ViewModel.progressBar4.loading
                    viewModelProgressBar4Loading = ViewModelProgressBar4.getLoading();
                }
                    // Slot 0 is registered after the nested lookup, so the observer follows
                    // whichever loading LiveData the current handler exposes.
                    this.updateLiveDataRegistration(0, viewModelProgressBar4Loading);


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.progressBar4.loading.value)
                AndroidXDatabindingViewDataBindingSafeUnboxViewModelProgressBar4LoadingValue = ViewDataBinding.safeUnbox(viewModelProgressBar4Loading != null ? viewModelProgressBar4Loading.getValue() : null);
            }
            // 0xe0 is the model bit 0x20 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.modelLiveData
                            viewModelModelLiveData = viewModel.getModelLiveData();
                        }
                    this.updateLiveDataRegistration(5, viewModelModelLiveData);


                if (viewModelModelLiveData != null) {
                    // read ViewModel.modelLiveData.value
                    viewModelModelLiveDataValue = viewModelModelLiveData.getValue();
                }


                // A null model value leaves all six derived values at null or false.
                if (viewModelModelLiveDataValue != null) {
                    // read ViewModel.modelLiveData.value.centeredImage
                    viewModelModelLiveDataValueCenteredImage = viewModelModelLiveDataValue.getCenteredImage();
                    // read ViewModel.modelLiveData.value.background
                    viewModelModelLiveDataValueBackground = viewModelModelLiveDataValue.getBackground();
                    // read ViewModel.modelLiveData.value.isShowLogo
                    viewModelModelLiveDataValueShowLogo = viewModelModelLiveDataValue.isShowLogo();
                    // read ViewModel.modelLiveData.value.sponsor
                    viewModelModelLiveDataValueSponsor = viewModelModelLiveDataValue.getSponsor();
                    // read ViewModel.modelLiveData.value.isShowPlayButton
                    viewModelModelLiveDataValueShowPlayButton = viewModelModelLiveDataValue.isShowPlayButton();
                    // read ViewModel.modelLiveData.value.centeredAnimation
                    viewModelModelLiveDataValueCenteredAnimation = viewModelModelLiveDataValue.getCenteredAnimation();
                }
            }
        }
        // Example: a loading change sets only 0x1. This block runs, while 0x1 & 0xc2, 0x1 & 0xd0
        // and 0x1 & 0xe0 are all zero, so no other view is touched. A null LiveData or value
        // unboxes to false here.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.refreshLayout.setRefreshing(AndroidXDatabindingViewDataBindingSafeUnboxViewModelProgressBar4LoadingValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The background binding gets the raw user value and two flags derived from it; each
            // is null or false when no user value exists.
            this.dashboardBackground.setHasData(viewModelUserLiveDataValueHasData);
            this.dashboardBackground.setUser(viewModelUserLiveDataValue);
            this.dashboardBackground.setValidPlayer(viewModelUserLiveDataValueIsValidPlayer);
            TextBindingAdapter.setText(this.titleText, viewModelUserLiveDataValueNotificationText);
            // The title's visibility follows shouldShowNotification, separately from its text.
            app.binding.ViewHelpers.setVisibleOrGone(this.titleText, viewModelUserLiveDataValueShouldShowNotification, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The card's loading flag is true exactly when a match value exists. The card's own
            // binding uses that flag for its root visibility.
            this.matchCard.setLoading(viewModelMatchDataValue != null);
            this.matchCard.setCountdownItem(viewModelMatchDataValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            binding.ImageBindingAdapter.loadImage(this.imageView, viewModelModelLiveDataValueCenteredImage, null, null);
            // The centered image and the centered animation are each passed a visibility flag of
            // whether their item is non-null.
            app.binding.ViewHelpers.setVisibleOrGone(this.imageView, (viewModelModelLiveDataValueCenteredImage != null), null);
            binding.ImageBindingAdapter.loadAnimation(this.loadingAnimation, viewModelModelLiveDataValueCenteredAnimation);
            app.binding.ViewHelpers.setVisibleOrGone(this.loadingAnimation, (viewModelModelLiveDataValueCenteredAnimation != null), null);
            this.userBox.setBackgroundModel(viewModelModelLiveDataValueBackground);
            app.binding.ViewHelpers.setVisibleOrInvisible(this.overlayImage, viewModelModelLiveDataValueShowLogo, null);
            app.binding.ViewHelpers.setVisibleOrInvisible(this.actionButton, viewModelModelLiveDataValueShowPlayButton, null);

                    // The sponsor image is read here in the apply step. A null sponsor leaves it
                    // null, so the icon loader receives null and the visibility helper receives
                    // false.
                    if (viewModelModelLiveDataValueSponsor != null) {
                        // read ViewModel.modelLiveData.value.sponsor.image
                        viewModelModelLiveDataValueSponsorImage = viewModelModelLiveDataValueSponsor.getImage();
                    }
            binding.ImageBindingAdapter.loadImage(this.iconImage, viewModelModelLiveDataValueSponsorImage, null, null);
            app.binding.ViewHelpers.setVisibleOrGone(this.iconImage, (viewModelModelLiveDataValueSponsorImage != null), null);
        }
        // Only a full invalidate reaches this block; setViewModel does not, so the listener set
        // once stays in place across view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        // Included bindings are executed on every pass, whichever bits were set, so their own
        // pending changes flush together with this binding's.
        ViewDataBinding.executeBindingsOn(this.userBox);
        ViewDataBinding.executeBindingsOn(this.dashboardBackground);
        ViewDataBinding.executeBindingsOn(this.matchCard);
    }
    // callback impls
    @Override
    public final void accept(int callbackArg_0) {

        // The index argument is ignored. mViewModel is read at call time, so the refresh goes to
        // the current view model; with none set, the gesture does nothing.
        DashboardViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.progressBar4.loading
        flag 1 (0x2L): ViewModel.userLiveData
        flag 2 (0x4L): matchCard
        flag 3 (0x8L): dashboardBackground
        flag 4 (0x10L): ViewModel.notificationCountValue
        flag 5 (0x20L): ViewModel.modelLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
