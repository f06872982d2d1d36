package app.score.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import app.base.BaseScreenFragment;

import com.lanrirel.score.fragment.ScoreCompetitionRankingFragment;

/**
 * Both attach paths build the context wrapper and inject once, and later calls reuse both.
 */
public abstract class HiltScoreCompetitionRankingFragment extends BaseScreenFragment
        implements Q7.c_2 {

    /* ============================================================================================
     * Initialize variables
     * ============================================================================================
     */
    private ContextWrapper contextWrapper;

    /**
     * It is volatile so that a thread skipping the lock still sees a fully built manager.
     */
    private volatile N7.f_2 componentManager;

    private final Object componentLock = new Object();

    // From J7.a_2.a; when true, G() still returns the wrapper after the base context is gone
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
    public void E0(Activity activity) {
        super.E0(activity);
        ContextWrapper wrapper = contextWrapper;
        // This check must run first: ensureContextWrapper never replaces a wrapper, so a second
        // attach with another activity would otherwise go unnoticed.
        Q7.d_2.c(
                wrapper == null || N7.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void F0(Context __context) {
        super.F0(__context);
        // After E0 has run, these calls find the wrapper and flag already set and do nothing.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context G() {
        // contextAvailable is only set together with the wrapper, so when it is true the wrapper
        // already exists.
        if (super.G() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater R0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.R0(savedInstanceState);
        // Views inflated from the clone get the N7.f_2.c context instead of the inflater's own.
        return inflater.cloneInContext(
                N7.f_2.c(inflater, this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public m0_2.c_2 r(){
        return M7.a_2.b(this, super.r());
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
    public final N7.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock limits createComponentManager to one call per
                // instance.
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
    protected N7.f_2 createComponentManager() {
        return new N7.f_2(this);
    }

    /**
     * Injects this fragment once through the generated component
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call or a failed inject never
            // injects twice.
            injected = true;
            ((ScoreCompetitionRankingFragmentInjector) f())
                    .inject((ScoreCompetitionRankingFragment) Q7.e_2.a(this));
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = N7.f_2.b(super.G(), this);
            contextAvailable = J7.a_2.a(super.G());
        }
    }
}
