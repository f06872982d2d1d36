package com.lanrirel.domain.baseui.dialogfragment;

import J7.a_2;

import Q7.c_2;
import Q7.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.m0_2;

public abstract class MatchDetailSoccerPlayerDialogFragmentBase extends k_2
        implements c_2 {

    private ContextWrapper contextWrapper;
    private volatile N7.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean isHiltContext;

    MatchDetailSoccerPlayerDialogFragmentBase() {
        super();
    }

    MatchDetailSoccerPlayerDialogFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs once. The wrapper and the flag both come from the first base context, and later
     * attaches reuse them.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = N7.f_2.b(super.getContext(), this);
            isHiltContext = a_2.a(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so a nested call or an injection that throws is never
     * retried.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Members are injected only once per instance.
            injected = true;
            ((MatchDetailSoccerPlayerDialogFragmentInjector) f())
                    .inject((MatchDetailSoccerPlayerDialogFragment) Q7.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before ensureContextWrapper, so the check compares against the wrapper from
        // an earlier attach. On the first attach it is null and the check passes.
        ContextWrapper wrapper = contextWrapper;
        d_2.c(wrapper == null || N7.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // Both attach overloads prepare and inject. The guards make a repeated call do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Without a base context, the wrapper is only returned when the flag is set.
        if (super.getContext() == null && !isHiltContext) {
            // Before the first attach the flag is still false, so this always returns null then.
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater R0(Bundle savedInstanceState) {
        // cloneInContext returns a new inflater, and the one from super.R0 stays unchanged.
        LayoutInflater inflater = super.R0(savedInstanceState);
        return inflater.cloneInContext(
                N7.f_2.c(inflater, this));
    }

    @Override
    public final Object f() {
        // The first call creates the component manager.
        return getComponentManager().f();
    }

    @Override
    public m0_2.c_2 r() {
        // The factory from super.r() is wrapped rather than replaced.
        return M7.a_2.b(this, super.r());
    }

    // Created lazily with double-checked locking.
    public final N7.f_2 getComponentManager() {
        // The field is volatile, so a thread skipping the lock still sees a fully built instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this. It runs at most once per instance, under the lock.
     */
    protected N7.f_2 createComponentManager() {
        return new N7.f_2(this);
    }

}
