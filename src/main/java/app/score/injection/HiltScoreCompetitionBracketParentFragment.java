package app.score.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import app.base.TransformPagerFragment;

import com.lanrirel.score.fragment.ScoreCompetitionBracketParentFragment;

/**
 * Both attach paths build the context wrapper and inject once, and later calls reuse both.
 */
public abstract class HiltScoreCompetitionBracketParentFragment extends TransformPagerFragment
        implements Q7.c_2 {

    /* ============================================================================================
     * Initialize variables
     * ============================================================================================
     */
    private ContextWrapper contextWrapper;

    /**
     * It is volatile so that threads reading outside the lock see a fully constructed manager.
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
        // This check must come before ensureContextWrapper, which keeps any existing wrapper, or a
        // second attach with a different activity would pass silently.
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
        // When E0 already ran, the null check and injected flag make these calls no-ops.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context G() {
        // Null is returned only when there is no base context and no wrapper was built with
        // contextAvailable true.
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

    /* ============================================================================================
     * View Model
     * ============================================================================================
     */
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

    /**
     * Injects this fragment once through the generated component
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before injecting, so re-entry or an exception in inject never
            // repeats it.
            injected = true;
            ((ScoreCompetitionBracketParentFragmentInjector) f())
                    .inject((ScoreCompetitionBracketParentFragment) Q7.e_2.a(this));
        }
    }
    protected N7.f_2 createComponentManager() {
        return new N7.f_2(this);
    }
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = N7.f_2.b(super.G(), this);
            contextAvailable = J7.a_2.a(super.G());
        }
    }
}
