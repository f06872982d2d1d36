/*
 * Data binding for a screen with a toolbar, logo, tab layout, view pager, loading bar and view
 * stub, where only the loading bar's visibility is bound to data. It follows the loading LiveData
 * of the ScoreCompetitionBracketParentViewModel's progress handler. After each pass it also runs
 * the pending bindings of the stub's inflated layout. The dirty bits are 1 for a loading change, 2
 * for a new view model and 4 for full invalidation.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrirel.domain.widget.WilliToolbar;

import app.binding.ViewHelpers;
import progress.ProgressBarHandler;
import res.BindingIds;
import res.ViewIds;
import score.competition.viewmodel.ScoreCompetitionBracketParentViewModel;

public class MainActivityBinding extends MainBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Views without binding expressions are located by id and placed in slots 2 to 6 of the
        // bindings array. Slot 0 is the root layout and slot 1 the loading bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.logoImage, 3);
        sViewsWithIds.put(ViewIds.viewPager, 4);
        sViewsWithIds.put(ViewIds.tabLayout, 5);
        sViewsWithIds.put(ViewIds.viewStub, 6);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub is wrapped in a ViewStubProxy here, before any inflation, so the base class
        // holds the proxy rather than the raw ViewStub.
        super(bindingComponent, root, 1,
                new ViewStubProxy((ViewStub) bindings[6]),
                (ContentLoadingProgressBar) bindings[1], (AppCompatImageView) bindings[3],
                (TabLayout) bindings[5], (WilliToolbar) bindings[2], (ViewPager2) bindings[4]);
        this.mDirtyFlags = -1L;
        // Links the proxy to this binding; executeBindings later forwards to the binding the proxy
        // reports for the inflated stub.
        this.viewStubProxy.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root layout and the loading bar have their binding tags cleared; the views
        // mapped by id are left as they are.
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean l;
        // Slot 0 is the only LiveData registered, so any other local field id reports no change.
        if (localFieldId != 0) {
            l = false;
        } else {
            l = onLoadingChanged(((LiveData<Boolean>) object), fieldId);
        }
        return l;
    }

    private boolean onLoadingChanged(LiveData<Boolean> data,
                                     int fieldId) {
        // Only a notification whose field id equals BindingIds._all raises bit 1 and asks for a
        // rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.mainViewModel == variableId) {
            setMainViewModel((ScoreCompetitionBracketParentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(ScoreCompetitionBracketParentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScoreCompetitionBracketParentViewModel viewModel = this.viewModel;
        ProgressBarHandler mainViewModelGetProgressBar = null;
        LiveData<java.lang.Boolean> mainViewModelGetProgressBarLoading = null;
        java.lang.Boolean mainViewModelGetProgressBarLoadingValue = null;
        // Mask 7 covers every bit, so any dirty state, including a lone LiveData change, reloads
        // the loading value and re-registers the observer.
        long dirtyLoading = dirtyFlags & 7;
        if (dirtyLoading != 0) {
            if (viewModel != null) {
                mainViewModelGetProgressBar = viewModel.getProgressBar();
            }
            if (mainViewModelGetProgressBar != null) {
                mainViewModelGetProgressBarLoading = mainViewModelGetProgressBar.getLoading();
            }

            // When the view model or its handler is missing, null is passed here, which removes
            // any earlier observer in slot 0.
            updateLiveDataRegistration(0, mainViewModelGetProgressBarLoading);
            if (mainViewModelGetProgressBarLoading != null) {
                mainViewModelGetProgressBarLoadingValue = mainViewModelGetProgressBarLoading.getValue();
            }
        }
        if (dirtyLoading != 0) {
            ViewHelpers.setVisibleOrGone(this.loadingBar, mainViewModelGetProgressBarLoadingValue, null);
        }
        // The proxy reports no binding until the stub is inflated. After that, the child's
        // bindings are executed on every pass of this binding, whether or not it is dirty.
        if (this.viewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStubProxy.getBinding());
        }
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
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

}
