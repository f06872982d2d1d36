/*
 * Injects a TransformPagerFragment subclass with Hilt. On first attach it wraps the host context
 * and asks the fragment component, cast to ScoreCompetitionBracketParentFragmentInjector, to
 * inject the instance as a ScoreCompetitionBracketParentFragment. A single
 * FragmentComponentManager, created lazily under componentLock, supplies that component and also
 * answers generatedComponent(). Context lookups, inflated views and default ViewModel creation are
 * routed through Hilt instead of the host's plain objects.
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

import app.base.TransformPagerFragment;

import com.lanrirel.score.fragment.ScoreCompetitionBracketParentFragment;

/**
 * Abstract; injectFragment casts this to ScoreCompetitionBracketParentFragment, so any concrete
 * subclass of another type fails there with ClassCastException.
 */
public abstract class HiltScoreCompetitionBracketParentFragment extends TransformPagerFragment
        implements GeneratedComponentManagerHolder {

    /* ============================================================================================
     * Initialize variables
     * ============================================================================================
     */
    private ContextWrapper contextWrapper;

    /**
     * Read outside the lock by componentManager(); volatile guarantees that other threads see a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Dedicated monitor, so locking for the manager never contends with code that synchronizes on
     * the fragment itself.
     */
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
        // Because contextWrapper survives detach, re-attaching to the same activity passes, while
        // attaching to a different one fails this check with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // Order matters: the wrapper exists before injection, so anything calling getContext()
        // from inject gets the wrapper.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context __context) {
        super.onAttach(__context);
        // When onAttach(Activity) already ran, the null check and injected flag make these calls no-ops.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Gives null only when there is no host context and contextAvailable is false;
        // contextAvailable is set only in the same step that builds the wrapper.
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /* ============================================================================================
     * View Model
     * ============================================================================================
     */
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
        // The first check avoids locking once the manager exists; the second, under the lock,
        // keeps two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects this fragment once through the generated component
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag flips before inject runs, so a call that re-enters during injection skips
            // it, and later onAttach calls never inject twice.
            injected = true;
            ((ScoreCompetitionBracketParentFragmentInjector) generatedComponent())
                    .inject((ScoreCompetitionBracketParentFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    /**
     * Protected hook used only by componentManager(); an override here changes the component that
     * every injection and lookup uses.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext(), because the overridden getContext() would re-enter this
            // method and loop while contextWrapper is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
