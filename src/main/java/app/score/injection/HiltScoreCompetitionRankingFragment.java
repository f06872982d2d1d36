/*
 * Supplies Hilt injection for a BaseScreenFragment subclass that is injected as a
 * ScoreCompetitionRankingFragment. Attaching wraps the host context for this fragment, then
 * injects once via ScoreCompetitionRankingFragmentInjector. The injector comes from a component
 * held by a lazily built, lock-guarded FragmentComponentManager. getContext() returns the same
 * wrapper, and inflated views and default ViewModels also go through Hilt.
 */
package app.score.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.BaseScreenFragment;

import com.lanrirel.score.fragment.ScoreCompetitionRankingFragment;

/**
 * Abstract; since injectFragment casts this to ScoreCompetitionRankingFragment, a concrete
 * subclass of any other type fails with ClassCastException on attach.
 */
public abstract class HiltScoreCompetitionRankingFragment extends BaseScreenFragment
        implements GeneratedComponentManagerHolder {

    /* ============================================================================================
     * Initialize variables
     * ============================================================================================
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile: threads that skip the lock in componentManager() still see the manager fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // From FragmentGetContextFix; when true, getContext() still returns the wrapper after the base context is gone
    private boolean contextAvailable;

    /**
     * Boolean flag, checks if the injection is complete
     */
    private boolean injected = false;

    /* ============================================================================================
     * Lifecycle methods
     * ============================================================================================
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Because contextWrapper is kept after detach, attaching again to the same activity
        // passes, and attaching to another fails with the message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // Ordered before injectFragment(), so getContext() during injection already yields the
        // wrapper.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context __context) {
        super.onAttach(__context);
        // After onAttach(Activity) has run, these calls find the wrapper and flag already set and do nothing.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Worked case: when detached with contextAvailable false, this gives null; when detached
        // with it true, it still returns the old wrapper, since both fields are set in the same
        // step.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the clone get the FragmentComponentManager.c context instead of the inflater's own.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Final, so injectFragment() and outside callers share the component of the one lazily built
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /* ============================================================================================
     * Fragment injection
     * ============================================================================================
     */

    /**
     * Lazily creates the component manager
     *
     * @return Hilt component manager
     */
    public final FragmentComponentManager componentManager() {
        // Unlocked check first, then a locked recheck: after creation no lock is taken, and two
        // threads that both saw null build only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /* ============================================================================================
     * Fragment initialization methods
     * ============================================================================================
     */
    protected FragmentComponentManager createComponentManager() {
        // Runs only inside componentManager()'s lock while the field is null, so once per instance
        // unless it returns null.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once through the generated component
     */
    protected void injectFragment() {
        if (!injected) {
            // Set before injecting, so a nested call during inject returns immediately.
            injected = true;
            ((ScoreCompetitionRankingFragmentInjector) generatedComponent())
                    .inject((ScoreCompetitionRankingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext(), not getContext(): the override calls this method and would
            // recurse while the wrapper is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
